/*
 * Provides a generic repository base that turns Retrofit calls into RxJava Singles. A subclass
 * supplies the calls (buildCall, and optionally getByKeys, queryList or queryMap) and mapItem,
 * which turns one JSON map into an entity. execute runs a cloned call on the repository's
 * scheduler. emitResponse emits the body on success; on an HTTP error it builds an ApiResponse
 * from the error body, and on an exception it uses code 0, then hands the result to sendError. The
 * results of getByKey2, getByKeys2 and fetchPage are then mapped through mapItem.
 */
package app.story.remote;

import android.util.Log;

import app.cache.BaseDataSource;
import app.cache.KeyedSource;
import app.cache.Optional2;
import app.util.ApiException;
import app.util.ApiResponse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.ralderia.classes.util.MapGettersKt;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Key is the comparable lookup key, EB the keyed entity produced by mapItem, and API the Retrofit
 * service interface that the constructor instantiates.
 */
public abstract class RetrofitRepository<Key extends Comparable<? super Key>, EB extends KeyedSource<Key>, API> extends BaseDataSource<Key, EB> {
   private final API api;
   private final Retrofit retrofit;
   private final Scheduler scheduler;

   public RetrofitRepository(Retrofit retrofit, Class<API> clazz, Scheduler scheduler) {
      super();
      this.retrofit = retrofit;
      this.scheduler = scheduler;
      // The API proxy is created once here and shared by every call through getApi.
      this.api = retrofit.create(clazz);
   }

   // Runs the call synchronously and passes its body, or the error built from it, to the emitter.
   private static void emitResponse(Call call, RetrofitRepository repository, SingleEmitter emitter) {
      try {
         // execute() blocks; because the Single is subscribed on this.scheduler, the blocking
         // happens on that scheduler's thread.
         Response response = call.execute();
         if(response.isSuccessful()) {
            URL url = response.raw().request().url().url();
            Log.d("REQUEST", "Запрос: " + url);
            // Nothing is emitted to a subscriber that has already been disposed.
            if(!emitter.isDisposed()) {
               Object body = response.body();
               // A null success body throws NullPointerException here, and the catch below turns
               // it into an error with code 0.
               Intrinsics.checkNotNull(body);
               emitter.onSuccess(body);
            }
         } else {
            Log.d("REQUEST", "Ошибка запроса(" + response.code() + "), " + response.message());
            Log.d("REQUEST", response.raw().toString());
            URL url = response.raw().request().url().url();
            Log.d("REQUEST", "Запрос: " + url);
            // For non-2xx responses, the error is built from the error body and routed through the
            // overridable sendError.
            ApiResponse error = repository.buildError(response);
            repository.sendError(response, error, emitter);
         }
      } catch (Exception e) {
         CharSequence localizedMessage = e.getLocalizedMessage();
         String message;
         // An empty localized message becomes "Empty Error", a null one becomes "", and any other
         // message is kept as is.
         if(localizedMessage != null && localizedMessage.length() == 0) {
            message = "Empty Error";
         } else {
            message = e.getLocalizedMessage();
            if(message == null) {
               message = "";
            }
         }

         Log.d("REQUEST", message);
         ApiResponse error = new ApiResponse(message, 0);
         repository.sendError(null, error, emitter);
      }

   }

   /**
    * Maps each element of a top-level JSON array through mapItem, keeping the order.
    */
   private static List mapPage(RetrofitRepository repository, List list) {
      ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         result.add(repository.mapItem((Map) iterator.next()));
      }

      return result;
   }

   // Walks down the nested maps named by fromPath and maps the list found under its last key.
   private static List mapPageAtPath(List<String> fromPath, RetrofitRepository repository, Map map) {
      Map current = map;
      int last = fromPath.size() - 1;

      // Every key except the last names a nested map. For example, ["data","items"] steps into
      // map["data"] and then reads the list under "items".
      for(int i = 0; i < last; ++i) {
         current = MapGettersKt.getMapOrDefault(current, fromPath.get(i), null, 2, null);
      }

      Iterable items = MapGettersKt.getMapListOrDefault(current, CollectionsKt.last(fromPath), null, 2, null);
      ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      for(Map item : (Iterable<Map>) items) {
         result.add(repository.mapItem(item));
      }

      return result;
   }

   /**
    * Wraps the single mapped entity in an Optional2 for getByKey2.
    */
   private static Optional2 toOptional(RetrofitRepository repository, Map map) {
      KeyedSource item = repository.mapItem(map);
      return new Optional2<>(item);
   }

   /**
    * Maps the list returned by getByKeys element by element through mapItem.
    */
   private static List mapKeyed(RetrofitRepository repository, List list) {
      ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         result.add(repository.mapItem((Map) iterator.next()));
      }

      return result;
   }

   /**
    * Tries the error body three ways. As a JSON object, it becomes ApiResponse(map, code). As a
    * JSON array, the "message" of each element is joined with commas, with no limit; for example,
    * [{"message":"a"},{"message":"b"}] with 422 gives "a,b". Failing both, it falls back to
    * "Unknown HTTP error - 422". The body can be read only once, so it is read into json first.
    */
   protected <T> ApiResponse buildError(Response<T> response) {
      ApiResponse error;
      try {
         ResponseBody body = response.errorBody();
         // A null error body throws NullPointerException, not IOException, so it escapes this
         // method and is reported by emitResponse with code 0.
         Intrinsics.checkNotNull(body);
         String json = body.string();

         try {
            Map err = new Gson().fromJson(json, Map.class);
            error = new ApiResponse(err, response.code());
         } catch (JsonSyntaxException notMap) {
            try {
               List list = new Gson().fromJson(json, List.class);
               Collection messages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
               for(Map it : (Iterable<Map>) list) {
                  messages.add(MapGettersKt.getStringOrDefault(it, "message", null, 2, null));
               }

               String joined = CollectionsKt.joinToString(messages, ",", "", "", -1, "...", null);
               error = new ApiResponse(joined, response.code());
            } catch (JsonSyntaxException notList) {
               error = new ApiResponse("Unknown HTTP error - " + response.code(), response.code());
            }
         }
      } catch (IOException e) {
         error = new ApiResponse("Unknown HTTP error - " + response.code(), response.code());
      }

      return error;
   }

   @Override
   public Single<Optional2<EB>> getByKey2(Key key) {
      // Runs the subclass's buildCall for the key and wraps the mapped result in Optional2.
      Single result = this.execute(this.buildCall(key)).map(map -> toOptional(this, map));
      return result;
   }

   @Override
   public Single<List<EB>> getByKeys2(List<? extends Key> keys) {
      // Works only if the subclass overrides getByKeys; the base version throws.
      Single result = this.execute(this.getByKeys(keys)).map(list -> mapKeyed(this, list));
      return result;
   }

   protected <T> Single<T> execute(Call<T> call) {
      // Retrofit Call objects can be executed only once, so each subscription clones the call,
      // which lets the returned Single be subscribed repeatedly, each time as a new request.
      Single result = Single.create(emitter -> emitResponse(call.clone(), this, emitter)).subscribeOn(this.scheduler);
      return result;
   }

   public final Single<List<EB>> fetchPage(Map<String, Object> params, Integer offset, Integer limit, List<String> fromPath) {
      // Copies params so the caller's map is not modified when paging keys are added.
      Map<String, Object> query = MapsKt.toMutableMap(params);
      // Paging is sent only when both values are present; if only one is given, neither "offset"
      // nor "limit" is added.
      if(offset != null && limit != null) {
         query.put("offset", offset);
         query.put("limit", limit);
      }

      Single result;
      // A non-empty fromPath means the response is an object holding the list, so queryMap is
      // used; otherwise the response is expected to be a bare array from queryList.
      if(fromPath != null && !fromPath.isEmpty()) {
         result = this.execute(this.queryMap(query)).map(map -> mapPageAtPath(fromPath, this, map));
      } else {
         result = this.execute(this.queryList(query)).map(list -> mapPage(this, list));
      }

      return result;
   }

   /**
    * Overridable hook for reporting failures. The response is null when the failure came from an
    * exception. By default the ApiResponse is wrapped in ApiException and sent only to a live
    * subscriber.
    */
   protected void sendError(Response<?> response, ApiResponse error, SingleEmitter<?> sub) {
      if(!sub.isDisposed()) {
         sub.onError(new ApiException(error));
      }

   }

   public abstract EB mapItem(Map<String, ? extends Object> map);

   /**
    * Subclasses that call fetchPage without fromPath must override this; the default throws
    * NotImplementedError.
    */
   public Call<List<Map<String, Object>>> queryList(Map<String, Object> params) {
      throw new kotlin.NotImplementedError("An operation is not implemented: You have to implements this method for the RxFetch method");
   }

   /**
    * Must be overridden for fetchPage with a non-empty fromPath; the default throws.
    */
   public Call<Map<String, Object>> queryMap(Map<String, Object> params) {
      throw new kotlin.NotImplementedError("An operation is not implemented: You have to implements this method for the RxFetch method");
   }

   public final API getApi() {
      return this.api;
   }

   /**
    * Builds the single-entity request that getByKey2 executes.
    */
   public abstract Call<Map<String, Object>> buildCall(Key key);

   public Call<List<Map<String, Object>>> getByKeys(List<? extends Key> keys) {
      throw new kotlin.NotImplementedError("An operation is not implemented: You have to implements this method for the RxGet by keys method");
   }
}
