/*
 * Supports the invoice screen for an OpenBillContract view. It parses a bundled province XML asset
 * into an address picker handler, looks up invoicing cities, and submits invoice requests. The
 * address data is read synchronously with a SAX parser. The two network calls go through
 * RetrofitHelper.create() and RxManager.doSubscribe1 and are registered with addSubscribe. Both
 * network calls show the loading indicator, and their callbacks hide it before reporting to the
 * view.
 */
package com.torvira.youe.presenter;

import android.content.Context;
import android.content.res.AssetManager;

import com.torvira.youe.model.bean.BillCityBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.OpenBillContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.ui.widgets.AddressXmlParserHandler;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class OpenBillPresenter extends RxPresenter implements OpenBillContract.Presenter {
    private OpenBillContract.View mView;
    private Context mContext;


    public OpenBillPresenter(Context context,OpenBillContract.View view){
        // checkNotNull is applied to the view only. The context must not be null, because
        // getChooseAddressFadeData calls getAssets on it.
        this.mView=checkNotNull(view);
        this.mContext=context;
    }



    /** 三级地址选择 */
    @Override
    public AddressXmlParserHandler getChooseAddressFadeData() {
        // Runs synchronously on the caller's thread, unlike the other methods, and parses the
        // whole asset before it returns.
        AssetManager asset = mContext.getAssets();
        // Stays null if opening the asset or creating the parser throws, so callers can receive
        // null.
        AddressXmlParserHandler handler = null;
        try {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            // The handler is created before parse runs. If parsing throws partway, the handler
            // that is returned holds only what was read up to that point.
            handler = new AddressXmlParserHandler();
            parser.parse(input, handler);
            input.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return handler;

    }
    /** 获取开票城市 */
    @Override
    public void getInvoiceLocation(String city) {
        mView.showL();
        // The city String is sent unchanged. A failure is reported through onSubmitFailed, the
        // same callback that submitOpenBill uses.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .getInvoiceLocation(city)
                        , new RxSubscriber<List<BillCityBean>>(mContext) {

                            @Override
                            protected void _onNext(List<BillCityBean> billCityBeen) {
                                mView.hideL();
                                mView.getInvoiceLocationSuccess(billCityBeen);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.hideL();
                                mView.onSubmitFailed(message);

                            }
                        }));
    }
    /** 提交开票 */
    @Override
    public void submitOpenBill(String price, String mPassengerId, String passengerId, String typeCode, String month, String content, String mDeliverId, String recipientName, String recipientTel, String recipientAddress, String flag, String mCompanyName, String taxNumber, String registerAddress, Integer invoiceType, String registerTel, String mBankName, String mDepositAccount, String sign, String mEmailAddress, String billIds) {
        // All 21 values are forwarded by name (invoiceType and registerTel in the server's order), and most of
        // them are Strings. A swap of two arguments therefore still compiles without any warning.
        // Both mPassengerId and passengerId are sent.
        mView.showL();
        // Each callback calls hideL before passing on the server's String result or error message,
        // so the indicator is cleared on either outcome.
        addSubscribe(RxManager.getInstance().
                doSubscribe1(RetrofitHelper
                                .getInstance()
                                .create()
                                .submitBill(price,mPassengerId,passengerId,  typeCode,month,content,mDeliverId,
                                         recipientName,recipientTel,recipientAddress,flag,  mCompanyName,taxNumber,registerAddress,
                                         registerTel, invoiceType,mBankName,mDepositAccount,sign,mEmailAddress,billIds)
                        , new RxSubscriber<String>(mContext) {
                            @Override
                            protected void _onNext(String result) {
                                mView.hideL();
                                mView.onSubmitSuccess(result);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.hideL();
                                mView.onSubmitFailed(message);
                            }
                        }));
    }
}
