// Stand-in for the CAS SDK's registry of the external mediation CAS runs under (e.g. LevelPlay): the active mediator
// gives the CAS id to a banner made without one. None is active unless one registers.
package adview

object ExternalMediationRepository {
    class Mediator(val casId: Any)

    @Volatile
    var activeMediator: Mediator? = null
}
