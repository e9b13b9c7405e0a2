// Stand-in for the CAS mediation core's R8-renamed request interface i_2 that a network's token listener is handed
// (CallbackWrapper): no member is called.
package com.velvovik.mediation.core;

public interface i_2 {
}
