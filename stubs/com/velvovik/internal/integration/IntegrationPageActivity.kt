// Stand-in for the mediation SDK's integration (test) page activity, which the tree does not hold.
package com.velvovik.internal.integration

import android.app.Activity

open class IntegrationPageActivity : Activity()
