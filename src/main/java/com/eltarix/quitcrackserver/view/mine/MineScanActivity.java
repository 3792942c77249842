/*
 * Shows the signed-in user's QR code. The avatar comes from the Base64 photo in the cached
 * UserBean. When a JMessageClient account exists, its user name and an app key are wrapped in a
 * Scan object, serialized to JSON and drawn by encodeAsBitmap; with no IM account, only the avatar
 * is set and no code is drawn.
 */
package com.eltarix.quitcrackserver.view.mine;

import android.graphics.Bitmap;

import androidx.databinding.DataBindingUtil;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.ActivityMineScanBinding;
import com.eltarix.quitcrackserver.model.bean.Scan;
import com.eltarix.quitcrackserver.model.bean.UserBean;
import com.eltarix.quitcrackserver.util.BitmapUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.L;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.CoreApplication;

public class MineScanActivity extends BaseActivity {

    private ActivityMineScanBinding binding;

    @Override
    protected int getContentId() {
        return R.layout.activity_mine_scan;
    }

    @Override
    protected void onInitView() {

        binding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle("我的二维码");
        UserBean userBean = CoreApplication.getInstance().user;
        UserInfo info = JMessageClient.getMyInfo();
        binding.userIcon.setImageBitmap(BitmapUtil.base64StringToBitmap(userBean.getPhoto()));
        if (info != null) {
            binding.userName.setText(info.getUserName());
            Scan scan = new Scan();
            scan.setUserName(info.getUserName());
            scan.setAppKey("YOUR_APP_KEY");
            binding.scan.setImageBitmap(encodeAsBitmap(JsonUtil.toJson(scan)));
        }
    }

    @Override
    protected void onListener() {

    }

    /**
     * Encodes the text with ZXing's MultiFormatWriter as a 300 by 300 QR BitMatrix, then turns it
     * into a Bitmap with BarcodeEncoder. A WriterException prints its trace and leaves bitmap
     * null, and an IllegalArgumentException returns null directly, so the caller gets null in both
     * cases.
     */
    private Bitmap encodeAsBitmap(String str) {
        L.e(str);
        Bitmap bitmap = null;
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(str, BarcodeFormat.QR_CODE, 300, 300);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException iae) {
            //IllegalArgumentException是非法参数异常
            return null;
        }
        return bitmap;
    }
}
