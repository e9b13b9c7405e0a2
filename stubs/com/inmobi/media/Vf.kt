// Stand-in for an R8-renamed InMobi internal: an ads unit.
package com.inmobi.media

class Vf
