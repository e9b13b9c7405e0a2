// Stand-in for an R8-renamed name of Gson's ToNumberStrategy (number to number), com.google.gson.ToNumberStrategy.
package com.google.gson;

public interface l_2 extends ToNumberStrategy {
}
