// Stand-in for the source a ComponentHolder's controller is made from; no member is called.
package app.ui.view

interface ComponentSource
