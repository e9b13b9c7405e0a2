// Stand-in for an R8-renamed Compose internal under its R8 name; ActionHandler kind 4 only hands it on to C.r0_2.
package C

interface q0_2
