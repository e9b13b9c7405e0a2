// Stand-in for the AppLovin SDK's R8-renamed task p2_2 that TaskRunnable kind 4 hands to the full-screen activity.
package com.applovin.impl

class p2_2
