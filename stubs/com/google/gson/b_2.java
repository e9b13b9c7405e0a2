// Stand-in for an R8-renamed name of Gson (com.google.gson.Gson): i, j and k are Gson's default
// field-naming and number strategies, and the constructor takes the settings that R8 left as
// arguments (the others keep Gson's defaults). Gson is final, so the stand-in builds the real Gson
// with the real constructor and hands it on as [gson].
package com.google.gson;

import com.google.gson.internal.Excluder;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.List;
import java.util.Map;

public final class b_2 {
    public static final a_2 i = Gson.DEFAULT_FIELD_NAMING_STRATEGY::translateName;
    public static final k_2 j = Gson.DEFAULT_OBJECT_TO_NUMBER_STRATEGY::readNumber;
    public static final l_2 k = Gson.DEFAULT_NUMBER_TO_NUMBER_STRATEGY::readNumber;

    public final Gson gson;

    public b_2(Excluder excluder, Map<Type, InstanceCreator<?>> instanceCreators, FieldNamingStrategy fieldNamingStrategy,
            List<TypeAdapterFactory> builderFactories, List<TypeAdapterFactory> builderHierarchyFactories,
            List<TypeAdapterFactory> factoriesToBeAdded, ToNumberStrategy objectToNumberStrategy,
            ToNumberStrategy numberToNumberStrategy, List<ReflectionAccessFilter> reflectionFilters) {
        gson = new Gson(excluder, fieldNamingStrategy, instanceCreators, Gson.DEFAULT_SERIALIZE_NULLS,
                Gson.DEFAULT_COMPLEX_MAP_KEYS, Gson.DEFAULT_JSON_NON_EXECUTABLE, Gson.DEFAULT_ESCAPE_HTML,
                Gson.DEFAULT_FORMATTING_STYLE, Gson.DEFAULT_STRICTNESS, Gson.DEFAULT_SPECIALIZE_FLOAT_VALUES,
                Gson.DEFAULT_USE_JDK_UNSAFE, LongSerializationPolicy.DEFAULT, Gson.DEFAULT_DATE_PATTERN,
                DateFormat.DEFAULT, DateFormat.DEFAULT, builderFactories, builderHierarchyFactories,
                factoriesToBeAdded, objectToNumberStrategy, numberToNumberStrategy, reflectionFilters);
    }
}
