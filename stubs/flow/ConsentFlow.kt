// Stand-in for the CAS SDK's consent flow (the mediation core is an ad service): the settings a consent platform
// is given.
package flow

class ConsentFlow {
    @Volatile var settings: Any? = null
}
