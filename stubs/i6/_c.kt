// Stand-in for an R8-renamed transport-runtime class handed to a Chartboost success callback.
package i6

class _c
