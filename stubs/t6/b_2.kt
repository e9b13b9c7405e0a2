// Stand-in for an R8-renamed callback of the second media copy; nothing is called on it.
package t6

interface b_2
