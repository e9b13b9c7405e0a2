// Stand-in for an R8-renamed name of Gson's FieldNamingStrategy (com.google.gson.FieldNamingStrategy).
package com.google.gson;

public interface a_2 extends FieldNamingStrategy {
}
