// Stand-ins for R8-renamed Compose content-style names that DispatchingThunk (kind 6) passes on: a parent scope and a
// content colour; no member is called.
package contentstyle

interface ContentScope

interface ContentColor
