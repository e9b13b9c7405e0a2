// Stand-in for an R8-renamed library interface that the merged class app.utils.AppUtils implements; nothing calls
// a member of it.
package c2

interface f_2
