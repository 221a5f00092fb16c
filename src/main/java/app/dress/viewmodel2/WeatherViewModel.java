package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.WeatherDataResponse;

/**
 * Holds the weather result for observers. This class never sets a value itself.
 */
public class WeatherViewModel {


    /**
     * 天气返回
     */
    public b.o.p<DataResult<WeatherDataResponse>> weatherLiveData = new b.o.p<>();


    public b.o.p<DataResult<WeatherDataResponse>> getWeatherLiveData() {
        return weatherLiveData;
    }
}
