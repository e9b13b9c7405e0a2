// Stand-in for an R8-renamed name of Gson's SqlTypesSupport (com.google.gson.internal.sql.SqlTypesSupport).
package com.google.gson.internal.sql;

public final class b_2 {
    public static final boolean a = SqlTypesSupport.SUPPORTS_SQL_TYPES;
}
