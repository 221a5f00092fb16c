/*
 * Exposes one MutableLiveData of weather results, reachable both as the public field and through
 * getWeatherLiveData, so every caller observes and sets the same instance.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.WeatherDataResponse;

public class WeatherViewModel {


    /**
     * 天气返回
     */
    public androidx.lifecycle.MutableLiveData<DataResult<WeatherDataResponse>> weatherLiveData = new androidx.lifecycle.MutableLiveData<>();


    public androidx.lifecycle.MutableLiveData<DataResult<WeatherDataResponse>> getWeatherLiveData() {
        return weatherLiveData;
    }
}
