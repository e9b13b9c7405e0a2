// Stand-in for an R8-renamed Compose autofill/focus holder interface.
package B0

interface A_2
