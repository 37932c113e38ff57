/*
 * Declares the service-company endpoints. Every method is a GET keyed by accountGuid, some adding
 * a companyGuid, and returns a cold Single with the NetResponseEntity envelope. The calls cover
 * the companies on offer, the services bought, the companies given access, checking and cancelling
 * one company's access, and a first-aid phone number.
 */
package app.api;

import com.dorrotra.domain.entity.net.response.BoughtServiceResponseEntity;
import com.dorrotra.domain.entity.net.response.CheckServiceAuthorityResponseEntity;
import com.dorrotra.domain.entity.net.response.GetAuthorizedCompanyResponseEntity;
import com.dorrotra.domain.entity.net.response.GetFirstAidPhoneResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.ServiceCompanyResponseEntity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Single;

/**
 * Service companies, the services the user bought, and the companies the user let read the data.
 */
public interface ServeApi {

    /**
     * A GET that changes state. The account and company ids together name the access grant being
     * cancelled.
     */
    @GET("https://api.vendor.example/api/Serve/CancelServiceAuthority")
    Single<NetResponseEntity> cancelServiceAuthority(@Query("accountGuid") String accountGuid,
                                                     @Query("companyGuid") String companyGuid);

    /**
     * Takes the same id pair as cancelServiceAuthority, so a caller can check a grant before or
     * after cancelling it.
     */
    @GET("https://api.vendor.example/api/Serve/CheckServiceAuthority")
    Single<NetResponseEntity<CheckServiceAuthorityResponseEntity>> checkServiceAuthor(@Query("accountGuid") String accountGuid,
                                                                                      @Query("companyGuid") String companyGuid);

    /**
     * Lists the companies with access, which a caller can then pass to the two calls above.
     */
    @GET("https://api.vendor.example/api/Serve/GetAuthorizedCompanies")
    Single<NetResponseEntity<List<GetAuthorizedCompanyResponseEntity>>> getAuthorizedCompanies(@Query("accountGuid") String accountGuid);

    @GET("https://api.vendor.example/api/Serve/GetBoughtServices")
    Single<NetResponseEntity<List<BoughtServiceResponseEntity>>> getBoughtServices(@Query("accountGuid") String accountGuid);

    @GET("https://api.vendor.example/api/Serve/GetCompanies")
    Single<NetResponseEntity<List<ServiceCompanyResponseEntity>>> getCompanies(@Query("accountGuid") String accountGuid);

    /**
     * Returns the first-aid number for this account.
     */
    @GET("https://api.vendor.example/api/Serve/GetFirstAidPhone")
    Single<NetResponseEntity<GetFirstAidPhoneResponseEntity>> getFirstAidPhone(@Query("accountGuid") String accountGuid);
}
