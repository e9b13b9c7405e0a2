// Stand-in for the R8-renamed owner a ViewToggle is made for; no member is called.
package x2

interface c_2
