package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.ui.widgets.AddressXmlParserHandler;

/**
 * Invoice request: the province/city/district picker data, the invoice pick-up places of a city
 * (a List of BillCityBean handed over as Object) and the submission.
 */
public interface OpenBillContract {

    interface View extends BaseView {
        void getInvoiceLocationSuccess(Object data);

        void onSubmitSuccess(String message);

        void onSubmitFailed(String message);
    }

    interface Presenter extends BasePresenter {
        AddressXmlParserHandler getChooseAddressFadeData();

        void getInvoiceLocation(String city);

        void submitOpenBill(String price, String mPassengerId, String passengerId, String typeCode, String month,
                            String content, String mDeliverId, String recipientName, String recipientTel,
                            String recipientAddress, String flag, String mCompanyName, String taxNumber,
                            String registerAddress, Integer invoiceType, String registerTel, String mBankName,
                            String mDepositAccount, String sign, String mEmailAddress, String billIds);
    }
}
