// Stand-in for the mediation core's R8-renamed loaded native ad j_2 (the mediation core is an ad service); TaskRunnable
// kind 25 wraps it in com.velvovik.internal.integration.g_2.
package com.velvovik.mediation.core

class j_2
