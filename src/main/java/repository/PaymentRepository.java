package repository;

import com.sylario.data.remote.ApiService;

/**
 * The payment calls (PayPal, Stripe and plan configuration); service is the server's API.
 */
public class PaymentRepository {

    public final ApiService service;

    public PaymentRepository(ApiService service) {
        this.service = service;
    }
}
