/*
 * Creates presenters by reflection: newPresenter instantiates the host's first type argument as an
 * XBasePresenter, then the presenter's second type argument as its model, and links host and model
 * through init.
 */
package io.base.xmvp.utils;

import io.base.xmvp.presenters.XBasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds a host's presenter from the host's generic superclass argument, and the presenter's model
 * from the presenter's second generic argument.
 */
public class GenericHelper {

    public static Object newPresenter(Object host) throws Exception {
        XBasePresenter presenter = (XBasePresenter) typeArgument(host.getClass(), 0).newInstance();
        Object model = typeArgument(presenter.getClass(), 1).newInstance();
        presenter.init(host, model);
        return presenter;
    }

    private static Class<?> typeArgument(Class<?> clazz, int index) {
        Type type = clazz.getGenericSuperclass();
        // Climbs to the nearest parameterized superclass; the host or one of its ancestors must
        // have one.
        while (!(type instanceof ParameterizedType)) {
            clazz = clazz.getSuperclass();
            type = clazz.getGenericSuperclass();
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
        if (arg instanceof ParameterizedType) {
            // A generic argument such as Foo<Bar> gives its raw class, Foo.
            arg = ((ParameterizedType) arg).getRawType();
        }
        return (Class<?>) arg;
    }
}
