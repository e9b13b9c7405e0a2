// Stand-in for an R8-renamed name of Gson's ObjectConstructor (construct() as j()).
package com.google.gson.internal;

public interface k_2 {
    Object j();
}
