/*
 * Describes a serialized shape: its serial name, its kind as a LogUtils, its element count, and
 * per-index names, descriptors, annotations and optionality, plus a name-to-index lookup and
 * inline and nullable flags.
 */
package app.view;

import app.util2.LogUtils;

import java.util.List;

public interface SerialDescriptor {
    SerialDescriptor getElementDescriptor(int elementIndex);

    int getElementIndex(String elementName);

    String getElementName(int elementIndex);

    int getElementsCount();

    List getAnnotations();

    List getElementAnnotations(int elementIndex);

    LogUtils getKind();

    String getSerialName();

    boolean isElementOptional(int elementIndex);

    boolean isInline();

    boolean isNullable();
}
