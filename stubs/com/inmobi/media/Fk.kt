// Stand-in for an R8-renamed InMobi internal: a failure reason.
package com.inmobi.media

class Fk
