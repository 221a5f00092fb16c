/*
 * Declares no fields or methods; it is only a Serializable type.
 */
package com.ralretro.gm.dress.entity.response;

import java.io.Serializable;

public class WeatherDataResponse implements Serializable {
}
