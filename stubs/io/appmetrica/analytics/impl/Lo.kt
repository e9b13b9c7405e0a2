// Stand-in for an R8-renamed name (io.appmetrica.analytics.impl.Lo) that merged glue passes as a text field's
// visual transformation; no member of it is called.
package io.appmetrica.analytics.impl

class Lo
