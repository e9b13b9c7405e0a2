// Stand-in for an R8-renamed name of Gson's ToNumberStrategy (object to number), com.google.gson.ToNumberStrategy.
package com.google.gson;

public interface k_2 extends ToNumberStrategy {
}
