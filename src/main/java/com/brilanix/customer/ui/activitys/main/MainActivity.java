/*
 * Runs the logged-in home screen: the three buttons open other screens, and onCreate starts a
 * version check and a fetch of the MQTT settings. When the settings arrive, mqttSuccess stores
 * them and connectMqtt connects on a worker thread. Client callbacks are posted to mqttHandler, so
 * bill messages are stored in Realm and confirmed on the main thread. A lost connection is rebuilt
 * from the stored settings. mqttSetting, mqttClient and destroyed are shared between the main
 * thread and the worker threads. onDestroy sets destroyed first, so that a connect still in
 * progress tears itself down.
 */
package com.brilanix.customer.ui.activitys.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.brilanix.customer.R;
import com.brilanix.customer.mvp.mainmodel.BillMessageModel;
import com.brilanix.customer.mvp.messageconfirm.MessageConfirmModel;
import com.brilanix.customer.mvp.messageconfirm.MessageConfirmPresenter;
import com.brilanix.customer.mvp.messageconfirm.MessageConfirmView;
import com.brilanix.customer.mvp.mqtt.MqttModel;
import com.brilanix.customer.mvp.mqtt.MqttPresenter;
import com.brilanix.customer.mvp.mqtt.MqttView;
import com.brilanix.customer.mvp.userinfo.UserInfoModel;
import com.brilanix.customer.mvp.version.VersionUpdateModel;
import com.brilanix.customer.mvp.version.VersionUpdatePresenter;
import com.brilanix.customer.mvp.version.VersionUpdateView;
import com.brilanix.customer.parameter.BasicStrParameter;
import com.brilanix.customer.parameter.IsUpdateRequest;
import com.brilanix.customer.parameter.MessageConfirmParameter;
import com.brilanix.customer.realm.MessageCenterRealm;
import com.brilanix.customer.ui.activitys.aboutmine.UserCenterActivity;
import com.brilanix.customer.ui.activitys.caralltake.CarAllTakeActivity;
import com.brilanix.customer.ui.activitys.carsometake.CarSomeTakeActivity;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.AppConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wuxiaolong.androidutils.library.LogUtil;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.Charset;

import io.realm.Realm;

/**
 * The home after login: opens the whole-vehicle and LTL order forms and the user centre, checks
 * for a newer app version, and keeps an MQTT connection whose bill messages go into the message
 * centre (MessageCenterRealm rows of the logged-in party), each confirmed to the server.
 */
public class MainActivity extends BaseActivity implements VersionUpdateView, MqttView, MessageConfirmView {

    /**
     * Created in onCreate and detached in onDestroy, which calls detachView on each without a null
     * check, so all three must be set in onCreate.
     */
    private VersionUpdatePresenter versionUpdatePresenter;
    private MqttPresenter mqttPresenter;
    private MessageConfirmPresenter messageConfirmPresenter;

    /**
     * Connection settings from bill/comm/mq, kept for reconnecting.
     */
    private MqttModel.DataBean mqttSetting;
    /**
     * Written by the connect worker once subscribed and read and cleared on the main thread by
     * disconnectMqtt; it is null whenever no connected client is held.
     */
    private volatile MqttClient mqttClient;
    /**
     * Checked by connectMqtt before starting a worker and again by the worker after connecting, so
     * a connection that completes after onDestroy is closed instead of kept.
     */
    private volatile boolean destroyed;

    /**
     * MQTT events come on the client's threads and are handled here on the main thread.
     */
    private final Handler mqttHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj carries the UTF-8 payload for MQTT_MESSAGE_ARRIVED and the exception text
            // for MQTT_FAIL; the other cases carry nothing.
            switch (msg.what) {
                case AppConstants.MQTT_MESSAGE_ARRIVED:
                    billMessageArrived((String) msg.obj);
                    break;
                case AppConstants.MQTT_SUCCESS:
                    LogUtil.d("mqtt connected");
                    break;
                case AppConstants.MQTT_FAIL:
                    LogUtil.d("mqtt connect failed: " + msg.obj);
                    break;
                // The old client is dropped first, then a fresh client is built from mqttSetting;
                // if that reconnect fails, MQTT_FAIL is only logged and no further attempt
                // follows.
                case AppConstants.MQTT_RECONNECT:
                    LogUtil.d("mqtt connection lost, reconnecting");
                    disconnectMqtt();
                    connectMqtt();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The home variant adds no back arrow, because this screen is the root of the task.
        initToolbarAsHome(getString(R.string.app_name));

        findViewById(R.id.carAllTakeClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, CarAllTakeActivity.class));
            }
        });
        findViewById(R.id.carSomeTakeClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, CarSomeTakeActivity.class));
            }
        });
        findViewById(R.id.userCenterClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, UserCenterActivity.class));
            }
        });

        // Created before the MQTT fetch, so billMessageArrived, which can only run after a
        // connect, always finds it set.
        messageConfirmPresenter = new MessageConfirmPresenter(this);

        versionUpdatePresenter = new VersionUpdatePresenter(this);
        IsUpdateRequest isUpdateRequest = new IsUpdateRequest();
        // An empty version is sent if the package lookup fails.
        isUpdateRequest.setVersion(versionName());
        versionUpdatePresenter.versionUpdate(isUpdateRequest);

        mqttPresenter = new MqttPresenter(this);
        BasicStrParameter basicStrParameter = new BasicStrParameter();
        // The reply arrives in mqttSuccess or mqttFail; no connection is attempted before then.
        basicStrParameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        mqttPresenter.getMqtt(basicStrParameter);
    }

    @Override
    protected void onDestroy() {
        // The flag is set first so that a connect worker still running sees it. Removing every
        // queued message keeps billMessageArrived and reconnects from running after destroy. The
        // client is released last.
        destroyed = true;
        mqttHandler.removeCallbacksAndMessages(null);
        versionUpdatePresenter.detachView();
        mqttPresenter.detachView();
        messageConfirmPresenter.detachView();
        disconnectMqtt();
        super.onDestroy();
    }

    /**
     * Used both for the request and for the comparison in versionUpdateSuccess; on
     * NameNotFoundException it returns "".
     */
    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // The version check and the MQTT settings are fetched in the background; the home stays usable.
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Offers the download when the server names a version other than the running one.
     */
    @Override
    public void versionUpdateSuccess(VersionUpdateModel model) {
        final VersionUpdateModel.DataBean data = model.getData();
        // Any difference prompts, not only a newer version: the server naming "1.2.0" while
        // "1.3.0" runs still shows the dialog. Null data or an empty version shows nothing.
        if (data == null || TextUtils.isEmpty(data.getVersion()) || data.getVersion().equals(versionName())) {
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本 " + data.getVersion())
                .setMessage(data.getDescr())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no download URL, the positive button just closes the dialog.
                        if (!TextUtils.isEmpty(data.getDownloadUrl())) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDownloadUrl())));
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    @Override
    public void versionUpdateFail(String msg) {
        LogUtil.d("versionUpdateFail: " + msg);
    }

    @Override
    public void mqttSuccess(MqttModel model) {
        // If the reply has no data, mqttSetting becomes null and connectMqtt returns without
        // connecting.
        mqttSetting = model.getData();
        connectMqtt();
    }

    @Override
    public void mqttFail(String msg) {
        LogUtil.d("mqttFail: " + msg);
    }

    /**
     * Connects and subscribes to the bill message topic on a worker thread (the client blocks).
     */
    private void connectMqtt() {
        // Copied into a final local, so the worker uses one set of settings even if mqttSetting is
        // replaced meanwhile.
        final MqttModel.DataBean setting = mqttSetting;
        // Nothing is started after destroy, without settings, or when the server URI or topic is
        // empty.
        if (destroyed || setting == null || TextUtils.isEmpty(setting.getServerUri()) || TextUtils.isEmpty(setting.getTopic())) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The server's client id is used when given; otherwise the library generates a
                    // random one.
                    String clientId = TextUtils.isEmpty(setting.getClientId())
                            ? MqttClient.generateClientId() : setting.getClientId();
                    // MemoryPersistence keeps in-flight QoS state only in memory, so it is lost
                    // with the process.
                    MqttClient client = new MqttClient(setting.getServerUri(), clientId, new MemoryPersistence());
                    MqttConnectOptions options = new MqttConnectOptions();
                    // With a clean session the broker keeps no subscription between connections,
                    // which is why each connect subscribes again; the timeout is 10 s and the
                    // keep-alive 20 s.
                    options.setCleanSession(true);
                    options.setConnectionTimeout(10);
                    options.setKeepAliveInterval(20);
                    // Credentials are set only when a user name is given; a null password becomes
                    // an empty char array.
                    if (!TextUtils.isEmpty(setting.getUserName())) {
                        options.setUserName(setting.getUserName());
                        options.setPassword(setting.getPassword() == null
                                ? new char[0] : setting.getPassword().toCharArray());
                    }
                    client.setCallback(new MqttCallback() {
                        @Override
                        public void connectionLost(Throwable cause) {
                            // Runs on a client thread, so it only posts; the reconnect itself
                            // happens on the main thread.
                            mqttHandler.sendEmptyMessage(AppConstants.MQTT_RECONNECT);
                        }

                        @Override
                        public void messageArrived(String topic, MqttMessage message) {
                            // The payload is decoded as UTF-8 here, so the main thread receives a
                            // plain String.
                            Message.obtain(mqttHandler, AppConstants.MQTT_MESSAGE_ARRIVED,
                                    new String(message.getPayload(), Charset.forName("UTF-8"))).sendToTarget();
                        }

                        @Override
                        public void deliveryComplete(IMqttDeliveryToken token) {
                        }
                    });
                    // Both calls block. QoS 1 is at-least-once, so a message may arrive twice, and
                    // billMessageArrived then stores and confirms it twice.
                    client.connect(options);
                    client.subscribe(setting.getTopic(), 1);
                    // Published only after the subscribe succeeds. If onDestroy ran during the
                    // connect, disconnectMqtt picks up this client and releases it.
                    mqttClient = client;
                    if (destroyed) {
                        disconnectMqtt();
                    } else {
                        mqttHandler.sendEmptyMessage(AppConstants.MQTT_SUCCESS);
                    }
                } catch (MqttException e) {
                    // Covers failures of building the client, connecting and subscribing; none of
                    // them stores a client.
                    Message.obtain(mqttHandler, AppConstants.MQTT_FAIL, e.getMessage()).sendToTarget();
                }
            }
        }).start();
    }

    private void disconnectMqtt() {
        // The field is taken and cleared first, so a second call finds null and does nothing.
        // Disconnect and close block, so they run on a worker, and close is tried even when
        // disconnect throws.
        final MqttClient client = mqttClient;
        mqttClient = null;
        if (client == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    client.disconnect();
                } catch (MqttException e) {
                    LogUtil.d("mqtt disconnect: " + e.getMessage());
                }
                try {
                    client.close();
                } catch (MqttException e) {
                    LogUtil.d("mqtt close: " + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Stores a bill message for the logged-in party and confirms it to the server.
     */
    private void billMessageArrived(String payload) {
        final BillMessageModel billMessageModel;
        try {
            // A payload that is not JSON is logged and dropped; an empty payload makes Gson return
            // null, which the next check drops.
            billMessageModel = new Gson().fromJson(payload, BillMessageModel.class);
        } catch (JsonSyntaxException e) {
            LogUtil.d("not a bill message: " + payload);
            return;
        }
        UserInfoModel userInfoModel = AndroidUtils.getUserInfo(mActivity);
        // Without a stored user, the message is neither stored nor confirmed.
        if (billMessageModel == null || userInfoModel == null) {
            return;
        }
        // The party id is stored as a string.
        final String partyId = userInfoModel.getData().getPartyId() + "";
        // The default instance is opened on the main thread and closed in finally, so a throwing
        // transaction does not leave it open.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    MessageCenterRealm messageCenterRealm = realm.createObject(MessageCenterRealm.class);
                    messageCenterRealm.setPartyId(partyId);
                    messageCenterRealm.setDataType(billMessageModel.getDataType());
                    // A create time of zero or less is replaced by the current time.
                    messageCenterRealm.setCreateTime(billMessageModel.getCreateTime() > 0
                            ? billMessageModel.getCreateTime() : System.currentTimeMillis());
                    messageCenterRealm.setMessageContent(billMessageModel.getMessageContent());
                }
            });
        } finally {
            realm.close();
        }

        // The confirm is sent only after the row is stored; if the transaction throws, the
        // exception propagates and no confirm goes out.
        MessageConfirmParameter messageConfirmParameter = new MessageConfirmParameter();
        messageConfirmParameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        messageConfirmParameter.setMessageType(billMessageModel.getDataType());
        // The message is passed along, so messageConfirmSuccess can log which bill was confirmed.
        messageConfirmPresenter.messageConfirm(messageConfirmParameter, billMessageModel);
    }

    @Override
    public void messageConfirmSuccess(MessageConfirmModel model, BillMessageModel billMessageModel) {
        LogUtil.d("message confirmed: " + billMessageModel.getDataType() + " " + billMessageModel.getOrderNo());
    }

    @Override
    public void messageConfirmFail(String message) {
        LogUtil.d("messageConfirmFail: " + message);
    }
}
