// Stand-in for the Firebase SDK's entry object (com.google.firebase.Firebase), which Maven
// Central does not serve: the products hang their accessors on it as extensions.
package com.google.firebase

object Firebase
