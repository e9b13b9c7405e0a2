// Stand-in for the exchange renderer's ad-view listener type, which the tree does not hold; nothing calls its members.
package com.velvovik.adapters.exchange.rendering.views

interface AdViewListener
