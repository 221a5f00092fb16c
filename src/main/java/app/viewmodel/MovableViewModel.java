/*
 * Combines a MovableRepository and a MessageRepository behind one ViewModel, exposing their
 * movable and message holders and forwarding load calls. getMovableResult loads movables lazily on
 * first access.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.Movable;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.MessageResult;

import app.dress.viewmodel2.MessageRepository;
import app.dress.viewmodel2.MovableRepository;
import app.dress.viewmodel2.WeatherViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class MovableViewModel extends ViewModel
{
    public MovableRepository movableRepository = new MovableRepository();
    public WeatherViewModel tipRepository = new WeatherViewModel();
    public MessageRepository messageRepository = new MessageRepository();
    public MutableLiveData<DataResult<List<Movable>>> movableResult = movableRepository.getMovables();
    public MutableLiveData<DataResult<List<MessageResult>>> messageResult;

    /**
     * messageResult is assigned here instead of in an initializer; the field initializers have
     * already created messageRepository by the time this body runs.
     */
    public MovableViewModel()
    {
        tipRepository.getWeatherLiveData();
        messageResult = messageRepository.getMessages();
    }

    /**
     * Every call made before the first value is set starts another load. Once any value has been
     * set, whatever it holds, no further automatic load happens.
     */
    public MutableLiveData<DataResult<List<Movable>>> getMovableResult()
    {
        // Load on first access when nothing has been delivered yet
        if (movableResult.getValue() == null) loadMovables();
        return movableResult;
    }

    public MutableLiveData<DataResult<List<MessageResult>>> getMessageResult()
    {
        return messageResult;
    }
    public void loadMessages()
    {
        messageRepository.loadMessages();
    }

    public void loadMovables()
    {
        movableRepository.loadMovables();
    }
}
