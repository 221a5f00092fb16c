/*
 * Submits a redemption id through OrderRepository.submitOperation and exposes the repository's
 * operation result holder as redeemResult.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.response.DataResult;

import app.dress.viewmodel2.OrderRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class RedeemViewModel extends ViewModel {
    public OrderRepository repository = new OrderRepository();
    /**
     * Uses a raw DataResult, so no payload type is declared for observers.
     */
    public MutableLiveData<DataResult> redeemResult = this.repository.getOperationResult();

    public MutableLiveData<DataResult> getRedeemResult() {
        return this.redeemResult;
    }

    public void redeem(long redeemId) {
        this.repository.submitOperation(redeemId);
    }
}
