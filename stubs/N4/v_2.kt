// Stand-in for an R8-renamed Room internal: the arguments a binder binds.
package N4

class v_2
