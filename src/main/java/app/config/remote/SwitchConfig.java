/*
 * Reads an on/off flag from the values last fetched through AGConnect remote configuration, where
 * the named key holds JSON whose "switch" field is parsed into switchValue. fetchConfig does the
 * lookup and parsing, and loadDefault calls it for one fixed key and supplies an enabled flag when
 * nothing could be read.
 */
package app.config.remote;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.huawei.agconnect.remoteconfig.AGConnectConfig;
import com.huawei.agconnect.remoteconfig.ConfigValues;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Type;

public class SwitchConfig {

    @SerializedName("switch")
    public int switchValue; //0：关闭 ，1：打开

    /**
     * Only the exact value 1 counts as on, so a stored 2 reads as off, and JSON without a "switch"
     * key leaves the int default 0, also off.
     */
    public boolean isSwitchOn() {
        return switchValue == 1;
    }


    public void setConfigName(String configName){

    }
    public void setSwitchValue(int switchValue) {
        this.switchValue = switchValue;
    }


    public static SwitchConfig fetchConfig(String configName){
        SwitchConfig switchConfig = null;
        try {
            ConfigValues lastFetched = AGConnectConfig.getInstance().loadLastFetched();
            Type type = new TypeToken<SwitchConfig>() {}.getType();
            String valueAsString = lastFetched.getValueAsString(configName);
            switchConfig = (SwitchConfig) GsonUtils.fromJson(valueAsString, type);
            LogUtils.eTag("BaseConfig", configName, valueAsString);
            switchConfig.setConfigName(configName);
        } catch (Exception e) {
            LogUtils.eTag("BaseConfig",e.getMessage());
        }
        return switchConfig;
    }

    public static SwitchConfig loadDefault() {
        String configName = "zbcy_jlsp";
        SwitchConfig switchConfig = fetchConfig(configName);
        // A null here means loading or parsing failed, and that case falls back to on, while a
        // readable config that lacks the key comes out off.
        if (switchConfig == null) {
            switchConfig = new SwitchConfig();
            switchConfig.setConfigName(configName);
            switchConfig.setSwitchValue(1);
        }
        return switchConfig;
    }
}
