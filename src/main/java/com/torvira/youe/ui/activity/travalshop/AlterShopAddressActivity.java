/*
 * Edits an existing shipping address that arrives as the Parcelable extra "address". init fills
 * the form from it and turns the header's right-hand text into a delete button that calls
 * deleteAddress. Save checks the name, phone and detail fields, then sends them to alterAddress.
 * The area is picked in a bottom popup that walks from province to second level to third level,
 * using one RecyclerView and three adapters. The chosen names (name1 to name3) and area_id are
 * fields shared between the popup callbacks and the save request.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.cytetec.library.utils.CheckUtils;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.AddressBean;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.BaseCode;
import com.torvira.youe.api.ProviceBean;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.ui.widgets.popupwindow.ShopPopUpwindow;
import com.torvira.youe.util.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class AlterShopAddressActivity extends MyBaseActivity {
  FrameLayout flBack;
  TextView tvTitle;
  EditText etGetname;
  EditText etGetphone;
  TextView tvChoseCity;
  EditText etDetailAddress;
  CheckBox cbAddress;
  Button btSave;
  RelativeLayout parentView;

  ShopPopUpwindow shopPopUpwindow;
  /**
   * There is one adapter per level of the area picker. Only one is attached to the popup's list at
   * a time, and the attached one decides which level is shown and what a tap does.
   */
  private CommonRecyclerViewAdapter<ProviceBean.DataBean> commentAdpter;
  private CommonRecyclerViewAdapter<ProviceBean.DataBean> commentAdpterTwo;
  private CommonRecyclerViewAdapter<ProviceBean.DataBean> commentAdpterThire;
  /**
   * These hold the most recent province, second-level and third-level lists from the server. They
   * are reassigned each time a reply with a non-empty list arrives.
   */
  private ArrayList<ProviceBean.DataBean> dataProvice, dataArea, dataThired;
  private AddressBean.DataBean dataBean;
  /**
   * This is a copy of the edited address's id, used by delete. It stays 0 when the extra is
   * absent.
   */
  private long id;
  @Override
  protected int getLayoutId() {
    return R.layout.activity_addshopaddress;
  }

  @Override
  protected void init() {
    tvTitle.setText("修改收货地址");
    // getParcelableExtra returns null when there is no "address" extra. In that case the form
    // stays blank and id and area_id keep their defaults.
    dataBean = getIntent().getParcelableExtra("address");
    if (dataBean != null) {
      id = dataBean.getId();
      etGetname.setText(dataBean.getConsignee());
      etGetphone.setText(dataBean.getPhone());
      tvChoseCity.setText(dataBean.getAreaName());
      etDetailAddress.setText(dataBean.getAddress());
      if (dataBean.isIsDefault()) {
        cbAddress.setChecked(true);
      } else {
        cbAddress.setChecked(false);
      }
      // area_id starts as the stored area, so saving without opening the popup sends the address's
      // current area. Adding "" turns the number into its decimal string.
      area_id = dataBean.getArea_id() + "";
    }
    // The header view with id iv_check is used as a TextView and relabelled to act as the delete
    // button for this screen.
    TextView tvRight = findViewById(R.id.iv_check);
    tvRight.setText("删除");
    tvRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // The address id goes as a decimal string. Inside the callbacks, the int parameter named
        // id hides the activity's id field.
        ApiService.deleteAddress(id + "", new com.zhy.http.okhttp.callback.StringCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {

          }

          @Override
          public void onResponse(String response, int id) {
            // Success means the reply's code is "200". On any other reply, or on onError,
            // the screen stays open and shows no message.
            BaseCode reply = JsonUtils.jsonObject(response, BaseCode.class);
            if (reply != null && "200".equals(reply.getCode())) {
              Toast.makeText(AlterShopAddressActivity.this, "删除成功!", Toast.LENGTH_SHORT).show();
              finish();
            }
          }
        });
      }
    });
  }

  /**
   * Only back, city choice and save are handled here. A click routed here from any other view
   * falls through the switch and does nothing.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fl_back:
        finish();
        break;
      case R.id.tv_chose_city:
        showShopDialog();
        break;
      case R.id.bt_save:
        // The checks run in order (name, phone, detail address) and stop at the first failure. A
        // name of only spaces trims to "" and is rejected. The phone message, if any, is left to
        // CheckUtils.
        if (etGetname.getText().toString().trim().equals("")) {
          Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
          return;
        }
        if (!CheckUtils.checkMobile(getApplicationContext(), etGetphone.getText().toString().trim())) {
          return;
        }
        if (etDetailAddress.getText().toString().trim().equals("")) {
          Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
          return;
        }

        // The default flag is sent as "1" or "0". area_id holds the area of the last choice the
        // popup finished, the one its label shows.
        ApiService.alterAddress(App.mUserInfoBean.getEmployee_id(), etDetailAddress.getText().toString().trim(),
            cbAddress.isChecked() ? "1" : "0", etGetname.getText().toString().trim(),
            etGetphone.getText().toString().trim(), area_id + "", dataBean.getId() + "",
            new com.zhy.http.okhttp.callback.StringCallback() {
              @Override
              public void onError(Call call, Exception e, int id) {

              }

              @Override
              public void onResponse(String response, int id) {
                // Success is judged the same way as for delete, by the code "200". Any other reply
                // or an error leaves the form open with its input intact.
                BaseCode reply = JsonUtils.jsonObject(response, BaseCode.class);
                if (reply != null && "200".equals(reply.getCode())) {
                  Toast.makeText(AlterShopAddressActivity.this, "修改成功！", Toast.LENGTH_SHORT).show();
                  finish();
                }
              }
            });

        break;
    }
  }

  /**
   * Builds a fresh popup and fresh adapters on every call. Reopening the picker therefore starts
   * again at the province list and fetches the provinces again.
   */
  public void showShopDialog() {
    shopPopUpwindow = new ShopPopUpwindow(this, R.layout.pop_city_chose);
    View view = shopPopUpwindow.getContentView();
    ImageView ivClose = view.findViewById(R.id.iv_close);
    TextView tvPro = view.findViewById(R.id.tv_pro);
    TextView tvCity = view.findViewById(R.id.tv_city);
    TextView tvArea = view.findViewById(R.id.tv_area);
    // One list shows every level of the picker. It is final so the adapters' callbacks can swap
    // the adapter on it.
    final RecyclerView recyclerView = view.findViewById(R.id.rc_pro);
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        shopPopUpwindow.dismiss();
      }
    });

    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    // A tap on the third level ends the choice. For example, name1 "A", name2 "B" and a tapped
    // item "C" set the label to "ABC" and area_id to C's id, then close the popup.
    commentAdpterThire = new CommonRecyclerViewAdapter<>(getApplicationContext(), R.layout.item_prov,
        new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
          @Override
          public void onItemClick(View view, int position) {
            name3 = (dataThired.get(position).getName());
            area_id = dataThired.get(position).getId() + "";
            tvChoseCity.setText(name1 + name2 + name3);
            shopPopUpwindow.dismiss();
          }
        }, new CommonRecyclerViewAdapter.ItemBinder<ProviceBean.DataBean>() {
          @Override
          public void bindData(ProviceBean.DataBean dataBean, View itemView) {
            ((TextView) itemView.findViewById(R.id.tv_city)).setText(dataBean.getName());
          }
        });
    // A tap on the second level records name2 and asks for that item's children. A non-empty reply
    // moves the list to the third level. An empty one makes this item the chosen area, with the
    // label name1+name2.
    commentAdpterTwo = new CommonRecyclerViewAdapter<>(getApplicationContext(), R.layout.item_prov,
        new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
          @Override
          public void onItemClick(View view, int position) {
            name2 = (dataArea.get(position).getName());

            ApiService.findArea(dataArea.get(position).getId() + "", new StringCallback() {
              @Override
              public void onError(Call call, Exception e, int id) {

              }

              @Override
              public void onResponse(String response, int id) {
                try {
                  ProviceBean bean = JsonUtils.jsonObject(response, ProviceBean.class);
                  if (bean != null) {
                    if (bean.getCode().equals("200")) {
                      if (bean.getData() != null && bean.getData().size() > 0) {
                        dataThired = (ArrayList<ProviceBean.DataBean>) bean.getData();
                        recyclerView.setAdapter(commentAdpterThire);
                        commentAdpterThire.setDataSource(dataThired);
                      } else {
                        // position is the tapped second-level index, captured by the callback. It
                        // is read when the reply arrives, against the dataArea list current at
                        // that time.
                        area_id = dataArea.get(position).getId() + "";
                        tvChoseCity.setText(name1 + name2);
                        shopPopUpwindow.dismiss();
                      }
                    }
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            });
          }
        }, new CommonRecyclerViewAdapter.ItemBinder<ProviceBean.DataBean>() {
          @Override
          public void bindData(ProviceBean.DataBean dataBean, View itemView) {
            ((TextView) itemView.findViewById(R.id.tv_city)).setText(dataBean.getName());
          }
        });

    // A province tap stores name1, shows it on the province tab and fetches that province's
    // children. An error, a non-200 code or an empty list leaves the province list on screen and
    // the popup open.
    commentAdpter =
        new CommonRecyclerViewAdapter<>(getApplicationContext(), R.layout.item_prov, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
          @Override
          public void onItemClick(View view, int position) {
            name1 = (dataProvice.get(position).getName());
            tvPro.setText(name1);
            ApiService.findArea(dataProvice.get(position).getId() + "", new StringCallback() {
              @Override
              public void onError(Call call, Exception e, int id) {

              }

              @Override
              public void onResponse(String response, int id) {
                try {
                  ProviceBean bean = JsonUtils.jsonObject(response, ProviceBean.class);
                  if (bean != null) {
                    if (bean.getCode().equals("200")) {
                      if (bean.getData() != null && bean.getData().size() > 0) {
                        dataArea = (ArrayList<ProviceBean.DataBean>) bean.getData();
                        recyclerView.setAdapter(commentAdpterTwo);
                        commentAdpterTwo.setDataSource(dataArea);
                      }
                    }
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            });
          }
        }, new CommonRecyclerViewAdapter.ItemBinder<ProviceBean.DataBean>() {
          @Override
          public void bindData(ProviceBean.DataBean dataBean, View itemView) {
            ((TextView) itemView.findViewById(R.id.tv_city)).setText(dataBean.getName());
          }
        });
    // The province adapter is attached before any data exists, so the list is empty until
    // findProvience replies.
    recyclerView.setAdapter(commentAdpter);
    // The province tab switches the list back to provinces, but only once they have loaded. name2
    // and name3 are not reset here; the next taps overwrite them.
    tvPro.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (dataProvice != null && dataProvice.size() > 0) {
          recyclerView.setAdapter(commentAdpter);
          commentAdpter.setDataSource(dataProvice);
        }
      }
    });
    // Provinces are requested after the adapters exist, because the reply hands its list straight
    // to commentAdpter.
    ApiService.findProvience(new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {

      }

      @Override
      public void onResponse(String response, int id) {
        try {
          ProviceBean bean = JsonUtils.jsonObject(response, ProviceBean.class);
          if (bean != null) {
            if (bean.getCode().equals("200")) {
              if (bean.getData() != null && bean.getData().size() > 0) {
                dataProvice = (ArrayList<ProviceBean.DataBean>) bean.getData();
                commentAdpter.setDataSource(dataProvice);
              }
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    // The popup opens right after the request is sent, usually before the provinces arrive, and is
    // anchored on parentView.
    shopPopUpwindow.showAtBottom1(parentView);
  }

  /**
   * area_id is "" until init or a finished popup choice sets it. name1, name2 and name3 are joined
   * into the label shown for the chosen area.
   */
  private String area_id = "";
  private String name1, name2, name3;
}
