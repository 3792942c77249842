package io.base.xmvp.contracts;

/**
 * Marker interfaces every screen contract extends.
 */
public interface XContract {
    interface View {
    }

    interface Model {
    }

    interface Presenter {
    }
}
