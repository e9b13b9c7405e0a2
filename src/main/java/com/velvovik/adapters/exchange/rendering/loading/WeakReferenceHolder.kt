/*
 * Another name for AdapterWeakReference; both names denote one class.
 */
package com.velvovik.adapters.exchange.rendering.loading

typealias WeakReferenceHolder = AdapterWeakReference
