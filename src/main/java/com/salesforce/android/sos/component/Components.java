/*
 * Reflectively collects the Component-valued fields of an object and runs setup or teardown on
 * each, in field order, with no dependency ordering between them.
 */
package com.salesforce.android.sos.component;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Components {

    public static List<Component> getComponents(Object container) {
        // getDeclaredFields includes private fields but only those declared on this exact class,
        // not inherited ones.
        Field[] allFields = container.getClass().getDeclaredFields();
        List<Component> components = new ArrayList<>();
        for (Field field : allFields) {
            if (Component.class.isAssignableFrom(field.getType())) {
                boolean accessible = field.isAccessible();
                field.setAccessible(true);
                try {
                    Component comp = (Component) field.get(container);
                    // Skips null fields and a field pointing back at the container, which would
                    // otherwise be set up from within its own setup.
                    if (comp != null && comp != container) { components.add(comp); }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                field.setAccessible(accessible);
            }
        }
        return components;
    }

    public static void setupAll(Object container) {
        for (Component comp : getComponents(container)) {
            comp.setup();
        }
    }

    /**
     * Teardown visits components in the same order as setup, not reversed.
     */
    public static void teardownAll(Object container) {
        for (Component component : getComponents(container)) {
            component.teardown();
        }
    }
}
