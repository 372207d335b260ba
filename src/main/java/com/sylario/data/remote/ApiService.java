/*
 * Declares the app's HTTP endpoints as a Retrofit interface, whose implementation Retrofit
 * generates. Each method's annotation gives the relative route. @Path arguments fill the route's
 * braces, @Query arguments become URL parameters, and @Field arguments form the body of
 * @FormUrlEncoded requests. The return type decides how a caller consumes the answer: an RxJava
 * Observable or Single, or a Call that it executes or enqueues once. Several routes are declared
 * more than once with different parameters or response types, so a caller picks the declaration
 * whose type matches what it parses.
 */
package com.sylario.data.remote;

import app.auth.UserAuth;
import app.media.MediaItem;
import java.util.List;
import app.media.Movie;
import app.progress.DownloadProgress;
import app.responses.MessageResponse;
import app.state.MovieDetailState;
import app.subscription.PaymentMethod2;

import bd.LoginResponse;

import billing.PaymentInfo;

import comments.CommentItem;

import favorites.FavoriteResult;

import genres.GenreResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import model.cast.CastMember;
import model.cast.Credits;

import ratings.RatingResponse;

import responses.CommentsResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import seasons.Season;

import settings.Settings;

import t9.SuggestResult;

/**
 * The app's server API. Calls that name no token are sent with the signed-in user's token, which
 * the HTTP client adds to every request (see modules.AppModule).
 */
public interface ApiService {

    /**
     * Retrofit sends the string as the Authorization header value exactly as given. A null value
     * leaves the header out of the request.
     */
    @GET("api/settings")
    Single<Settings> fetchSettings(@Header("Authorization") String token);

    @POST("api/settings/update")
    @FormUrlEncoded
    Single<MessageResponse> updateSetting(@Field("token") String token, @Field("value") String value, @Field("key") String key);

    // Account

    @POST("api/login")
    @FormUrlEncoded
    Observable<LoginResponse> login(@Field("email") String email, @Field("password") String password);

    /** The session of the user whose phone number phone sign-in verified. */
    @POST("api/login/phone")
    @FormUrlEncoded
    Observable<LoginResponse> loginWithPhone(@Field("phone") String phone);

    /** The session of the user of the Google account that Google sign-in answered. */
    @POST("api/login/google")
    @FormUrlEncoded
    Observable<LoginResponse> loginWithGoogle(@Field("email") String email);

    /** The server's answer to the access code asked before login: status "match" accepts it. */
    @POST("api/access-code")
    @FormUrlEncoded
    Observable<FavoriteResult> checkAccessCode(@Field("code") String code);

    @POST("api/user/avatar")
    @retrofit2.http.Multipart
    Call<UserAuth> updateAvatar(@retrofit2.http.Part okhttp3.MultipartBody.Part avatar);

    /** Ends the session of this header ("Bearer " and its token). */
    @POST("api/logout")
    Observable<MessageResponse> logout(@Header("Authorization") String authorization);

    @POST("api/password/email")
    @FormUrlEncoded
    Call<MessageResponse> forgotPassword(@Field("email") String email);

    /**
     * Sends only the name and email fields. The declaration below uses the same PUT route and adds
     * a password field, so leaving the password unchanged means calling this one.
     */
    @PUT("api/user")
    @FormUrlEncoded
    Call<UserAuth> updateUser(@Field("name") String name, @Field("email") String email);

    @PUT("api/user")
    @FormUrlEncoded
    Call<UserAuth> updateUserWithPassword(@Field("name") String name, @Field("email") String email, @Field("password") String password);

    @GET("api/user/status")
    Call<UserAuth> fetchStatus();

    @GET("api/user/devices")
    Observable<PaymentMethod2> getUserDevices();

    /**
     * Retrofit URL-encodes the id into the route, so "12" becomes api/user/devices/12.
     */
    @DELETE("api/user/devices/{id}")
    Observable<MessageResponse> deleteDevice(@Path("id") String id);

    @POST("api/users/{id}/request")
    Single<MessageResponse> sendUserRequest(@Path("id") String id);

    @POST("api/subscriptions/{id}")
    Observable<MessageResponse> subscribe(@Path("id") String planId);

    @GET("api/payments/config")
    Single<PaymentInfo> getPaymentConfig();

    @GET("api/payments/stripe")
    Single<PaymentInfo> getStripeConfig();

    // Media

    @GET("api/media/{id}")
    Observable<MediaItem> loadMedia(@Path("id") String id);

    /**
     * Same route as loadMedia. This declaration also sends a value query parameter, which Retrofit
     * leaves out when the value is null.
     */
    @GET("api/media/{id}")
    Observable<MediaItem> fetchMedia(@Path("id") String id, @Query("value") String value);

    /**
     * Same media route again, but the body is parsed as a Movie instead of a MediaItem, and an
     * api_key query parameter is sent.
     */
    @GET("api/media/{id}")
    Observable<Movie> fetchItem(@Path("id") String id, @Query("api_key") String apiKey);

    /**
     * The token is passed as a query parameter, so it becomes part of the request URL rather than
     * a header.
     */
    @GET("api/streams/{id}")
    Observable<MediaItem> getStreamDetails(@Path("id") String id, @Query("token") String token);

    @GET("api/series/{id}")
    Observable<MediaItem> getSerieDetails(@Path("id") String id);

    /**
     * Reads the same series route as getSerieDetails but parses the answer as a Movie.
     */
    @GET("api/series/{id}")
    Observable<Movie> getSerie(@Path("id") String id);

    /**
     * One of three declarations of api/seasons/{id}. They differ in the parsed type (Movie,
     * MediaItem or Season) and in whether a token query is sent.
     */
    @GET("api/seasons/{id}")
    Observable<Movie> getSeason(@Path("id") String id);

    @GET("api/seasons/{id}")
    Observable<MediaItem> fetchSeason(@Path("id") String id);

    @GET("api/seasons/{id}")
    Single<Season> loadSeason(@Path("id") String id, @Query("token") String token);

    @GET("api/animes/{id}")
    Observable<MediaItem> getAnimeById(@Path("id") String id);

    @GET("api/episodes/{id}")
    Observable<Movie> getEpisode(@Path("id") String id);

    @GET("api/episodes/{id}")
    Observable<MediaItem> fetchEpisode(@Path("id") String id);

    /**
     * The answer is parsed into a CommentsResponse whose type argument is Season. The country code
     * travels as the country query parameter.
     */
    @GET("api/episodes/{id}/sources")
    Observable<CommentsResponse<seasons.Season>> getEpisodeDetails(@Path("id") String id, @Query("country") String countryCode);

    /**
     * Reads from the same route that saveEpisodeState below writes to with POST.
     */
    @GET("api/episodes/{id}/state")
    Observable<DownloadProgress> getEpisodeState(@Path("id") String id, @Query("api_key") String apiKey);

    /** Records where playback of this episode (or movie) stopped on this device. */
    @POST("api/episodes/{id}/state")
    @FormUrlEncoded
    Single<DownloadProgress> saveEpisodeState(@Path("id") String id, @Field("media_id") String mediaId,
            @Field("media_type") String mediaType, @Field("device_id") String deviceId, @Field("position") long position,
            @Field("duration") long duration);

    /**
     * The int id is written into the route as its decimal string, so 42 gives
     * api/movies/42/status.
     */
    @GET("api/movies/{id}/status")
    Observable<MediaItem> getMovieStatus(@Path("id") int id, @Query("token") String token);

    /**
     * The query text fills a path segment, and since encoded is not set, Retrofit percent-encodes
     * it. For example, "star wars" is sent as star%20wars, and a slash as %2F, so a query cannot
     * add segments to the route.
     */
    @GET("api/search/{query}")
    Observable<SuggestResult> search(@Path("query") String query, @Query("token") String token);

    /** The genres or the networks ("genres", "networks") the titles can be browsed by. */
    @GET("api/browse/{kind}")
    Observable<List<genres.GenreItem>> getBrowseList(@Path("kind") String kind);

    /** One page of the titles of a genre or network ("genres/3"), for the paged lists (app.pagination). */
    @GET("api/browse/{list}")
    Call<api.MediaListResponse> getListPage(@Path(value = "list", encoded = true) String list, @Query("api_key") String apiKey, @Query("page") int page);

    /**
     * Of the four genre routes, only this one takes no page parameter.
     */
    @GET("api/genres/{id}/channels")
    Observable<GenreResponse> getGenreChannels(@Path("id") int genreId, @Query("api_key") String apiKey);

    @GET("api/genres/{id}/servers")
    Observable<GenreResponse> getGenreServers(@Path("id") int genreId, @Query("api_key") String apiKey, @Query("page") int page);

    @GET("api/genres/{id}/sources")
    Observable<GenreResponse> getGenreSources(@Path("id") int genreId, @Query("api_key") String apiKey, @Query("page") int page);

    @GET("api/genres/{id}/movies")
    Observable<GenreResponse> getGenreMovies(@Path("id") int genreId, @Query("api_key") String apiKey, @Query("page") int page);

    /** The genres the titles of one type ("movie", "streaming", ...) have, for the player's genre lists. */
    @GET("api/genres/list/{type}")
    Observable<java.util.List<genres.Genre>> getGenreList(@Path("type") String type);

    // Cast

    @GET("api/cast/{id}")
    Single<CastMember> getCastDetails(@Path("id") String id, @Query("api_key") String apiKey);

    /**
     * Takes the id as an int. The two getMovieCredits overloads below differ only by the id's
     * type, and Java picks one by the argument's static type; both request the same route.
     */
    @GET("api/cast/{id}/credits")
    Single<Credits> getCastCredits(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("api/movies/{id}/credits")
    Single<Credits> getMovieCredits(@Path("id") int id, @Query("api_key") String apiKey);

    /** The titles a cast member plays in. */
    @GET("api/cast/{id}/filmography")
    Observable<w4.ListData<MediaItem>> getFilmography(@Path("id") String id, @Query("api_key") String apiKey);

    @GET("api/movies/{id}/credits")
    Single<Credits> getMovieCredits(@Path("id") String id, @Query("api_key") String apiKey);

    // Favourites, watchlist and history

    @POST("api/favorites/movies/{id}")
    Observable<FavoriteResult> addMovieFavorite(@Path("id") String id);

    /**
     * Pairs with addMovieFavorite: both use the same route, and the HTTP method decides whether
     * the favourite is added or removed.
     */
    @DELETE("api/favorites/movies/{id}")
    Observable<FavoriteResult> removeMovieFavorite(@Path("id") String id);

    @POST("api/favorites/animes/{id}")
    Observable<FavoriteResult> addAnimeFavorite(@Path("id") String id);

    @DELETE("api/favorites/animes/{id}")
    Observable<FavoriteResult> removeAnimeFavorite(@Path("id") String id);

    /** The signed-in user's favourites kept on the server (series, channels, animes, movies). */
    @GET("api/favorites/list")
    Observable<List<MediaItem>> getFavorites();

    /**
     * The general favourites route, as opposed to the movie- and anime-specific routes above it.
     */
    @POST("api/favorites/{id}")
    Observable<FavoriteResult> addFavorite(@Path("id") String id);

    @DELETE("api/favorites/{id}")
    Observable<FavoriteResult> removeFavorite(@Path("id") String id);

    @GET("api/favorites/streams/{id}")
    Single<FavoriteResult> isStreamFavorite(@Path("id") String id);

    /**
     * Reads the same route whose POST and DELETE add and remove a movie favourite.
     */
    @GET("api/favorites/movies/{id}")
    Single<FavoriteResult> checkFavorite(@Path("id") String id);

    @POST("api/watchlist/{id}")
    Observable<FavoriteResult> addToWatchlist(@Path("id") String id);

    @DELETE("api/watchlist/{id}")
    Observable<FavoriteResult> removeFromWatchlist(@Path("id") String id);

    /**
     * Besides the token the HTTP client adds to every request, this one also sends a token form
     * field.
     */
    @POST("api/history/{id}")
    @FormUrlEncoded
    Single<FavoriteResult> saveItem(@Path("id") String id, @Field("token") String token);

    @DELETE("api/history/movies/{id}")
    Single<MessageResponse> deleteHistory(@Path("id") String id);

    /**
     * Despite its name, this sends a DELETE to the series history route.
     */
    @DELETE("api/history/series/{id}")
    Single<MessageResponse> getSerieHistory(@Path("id") String id);

    // Comments, ratings, reports and messages

    @GET("api/comments/{id}")
    Single<CommentsResponse> request(@Path("id") int id, @Query("token") String token);

    /**
     * The comment routes take the id as an int and pass the token as a query parameter.
     */
    @GET("api/streams/{id}/comments")
    Single<CommentsResponse> getStreamComments(@Path("id") int id, @Query("token") String token);

    @GET("api/episodes/{id}/comments")
    Single<CommentsResponse> getEpisodeComments(@Path("id") int id, @Query("token") String token);

    @GET("api/animes/{id}/comments")
    Single<CommentsResponse> getAnimeComments(@Path("id") int id, @Query("token") String token);

    /** The episodes of one season (or source) of an anime. */
    @GET("api/animes/seasons/{id}")
    Observable<app.groups.MediaGroup> getAnimeEpisodes(@Path("id") String id);

    /**
     * Retrofit matches arguments by annotation, not by position, so the message can come before
     * the id. The text travels in the comments_message form field.
     */
    @POST("api/comments/movies/{id}")
    @FormUrlEncoded
    Observable<CommentItem> addComment(@Field("comments_message") String comment, @Path("id") String id);

    @POST("api/comments/animes/{id}")
    @FormUrlEncoded
    Observable<CommentItem> postAnimeComment(@Field("comments_message") String comment, @Path("id") String id);

    @POST("api/comments/series/{id}")
    @FormUrlEncoded
    Observable<CommentItem> postSerieComment(@Field("comments_message") String comment, @Path("id") String id);

    /**
     * postComment below uses the same route and fields, but it answers with an Observable instead
     * of a Single.
     */
    @POST("api/comments/episodes/{id}")
    @FormUrlEncoded
    Single<CommentItem> postEpisodeComment(@Field("comments_message") String comment, @Path("id") String id);

    @POST("api/comments/episodes/{id}")
    @FormUrlEncoded
    Observable<CommentItem> postComment(@Field("comments_message") String comment, @Path("id") String id);

    @DELETE("api/comments/{id}")
    Single<MessageResponse> deleteComment(@Path("id") String id);

    /**
     * One template holds two path parameters, filled by name. For example, addRating("7", 4.5,
     * "movies") posts rating=4.5 to api/ratings/movies/7.
     */
    @POST("api/ratings/{type}/{id}")
    @FormUrlEncoded
    Observable<RatingResponse> addRating(@Path("id") String id, @Field("rating") double rating, @Path("type") String type);

    /**
     * sendReport below has the same route, fields and result type, so the two send identical
     * requests.
     */
    @POST("api/reports")
    @FormUrlEncoded
    Single<MovieDetailState> submitReport(@Field("token") String token, @Field("title") String title, @Field("message") String message);

    @POST("api/reports")
    @FormUrlEncoded
    Single<MovieDetailState> sendReport(@Field("token") String token, @Field("title") String title, @Field("message") String message);

    /**
     * The target id goes into the route, while the token and the message text go into the form
     * body.
     */
    @POST("api/messages/{id}")
    @FormUrlEncoded
    Single<MessageResponse> postMessage(@Field("token") String token, @Path("id") String id, @Field("message") String message);

    // Home and account screens

    @GET("api/media/list/{type}")
    Observable<w4.ListData<MediaItem>> getMediaList(@Path("type") String type);

    /** A named list of cast members ("allCasters"), from the same list route. */
    @GET("api/media/list/{type}")
    Observable<w4.ListData<model.cast.CastMember>> getCasterList(@Path("type") String type);

    /** A named list of episodes ("seriesEpisodesAll"), from the same list route. */
    @GET("api/media/list/{type}")
    Observable<w4.ListData<episodes.Episode2>> getEpisodeList(@Path("type") String type);

    /**
     * The plans answer is parsed as a CommentsResponse.
     */
    @GET("api/plans")
    Observable<responses.CommentsResponse> getPlans();

    @GET("api/subscription/status")
    Observable<favorites.FavoriteResult> getSubscriptionStatus();

    @GET("api/subscription/stripe/status")
    Observable<favorites.FavoriteResult> getStripeSubscriptionStatus();

    /**
     * Neither this POST nor endSubscription below declares a body or fields, so Retrofit sends
     * them with an empty request body.
     */
    @POST("api/subscription/expired")
    Observable<app.subscription.PaymentMethod2> handleExpiredPlan();

    @POST("api/subscription/end")
    Observable<app.subscription.PaymentMethod2> endSubscription();

    @POST("api/suggest")
    @FormUrlEncoded
    Observable<t9.SuggestResult> suggest(@Field("name") String name, @Field("message") String message);

    /**
     * Sends name, email and password as form fields and is parsed as a LoginResponse, the same
     * type the login calls return.
     */
    @POST("api/register")
    @FormUrlEncoded
    Observable<bd.LoginResponse> register(@Field("name") String name, @Field("email") String email, @Field("password") String password);

    /**
     * Takes no arguments, so the request carries only the headers the HTTP client adds.
     */
    @GET("api/home")
    Observable<responses.HomeContent> getHomeContent();

    /** Pays the plan with the card Stripe took; the answer is the user, premium from now on. */
    @POST("api/subscription/stripe")
    @FormUrlEncoded
    Call<UserAuth> subscribeStripe(@Field("plan_id") String planId);

    /** Pays the plan with the order PayPal approved; the answer is the user, premium from now on. */
    @POST("api/subscription/paypal")
    @FormUrlEncoded
    Observable<UserAuth> subscribePaypal(@Field("plan_id") String planId);

    /** The signed-in account, for the home page's header (401 when signed out). */
    @GET("api/user")
    Observable<PaymentMethod2> getUserProfile();
}
