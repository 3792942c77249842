/*
 * Presenter base holding a view and a model: init stores both through unchecked casts, and end
 * nulls them.
 */
package io.base.xmvp.presenters;

import io.base.xmvp.contracts.XContract;

public class XBasePresenter<T extends XContract.View,E extends XContract.Model > {

    protected E model;

    public T view;

    public void init(Object view, Object model) {
        this.view = (T) view;
        this.model = (E) model;
    }

    public void end() {
        view = null;
        model = null;
    }

    public void start(){}

}
