/*
 * Declares the View, Model and Presenter roles for the add-exhortation screen: loading rule,
 * reason, person and witness lists, then submitting an exhortation. The Presenter's addExhortation
 * takes ten separate ids and text fields. The Model's addExhortation takes one String parameter,
 * so those fields have to be packed into that String before the Model call.
 */
package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.model.bean.SimpleBean;
import com.eltarix.quitcrackserver.model.bean.TypeBean;

import io.base.xmvp.contracts.XContract;

import java.util.List;

public interface AddExhortationContract {
    interface View extends XContract.View {
        void getRuleSuccess(List<SimpleBean> rules);

        void getExhortationReasonSuccess(List<SimpleBean> reasons);

        /**
         * Person options arrive as TypeBean, while rules, reasons and witnesses arrive as
         * SimpleBean lists.
         */
        void getExhortationPersonSuccess(List<TypeBean> persons);

        void getWitnessSuccess(List<SimpleBean> witnesses);

        void ShowLoading();

        void hideLoading();

        /**
         * One failure callback covers every lookup and the add call, and it carries nothing but
         * the code.
         */
        void getFail(int errorCode);

        void addSuccess();
    }


    interface Model extends XContract.Model {

        void getRules(MyCallBack callBack);

        void getReasons(MyCallBack callBack);

        void getExhortationPersonSuccess(String serviceCenterId, MyCallBack callBack);

        void getWitness(String managePersonId, MyCallBack callBack);

        void addExhortation(String parameter, MyCallBack callBack);

    }

    interface Presenter extends XContract.Presenter {

        /**
         * In the Model, the witness lookup takes a manage person id and the person lookup takes a
         * service center id.
         */
        void getMessage(String managepersonid, String serviceID);

        void addExhortation(String retrieverid, String witnessid, String rid, String spotcheckdateid, String exhortationdate,
                            String exhortationrecord, String resultid, String remark, String servicecenterid, String userid);
    }
}
