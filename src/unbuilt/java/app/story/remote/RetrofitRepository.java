package app.story.remote;

import android.util.Log;

import app.cache.BaseDataSource;
import app.cache.KeyedSource;
import app.cache.Optional2;
import app.util.ApiException;
import app.util.ApiResponse;

import c.d.d.f_2;
import c.d.d.t;

import com.ralderia.classes.util.MapGettersKt;

import e.a.a.b.h_2;
import e.a.a.b.i_2;
import e.a.a.b.j_2;

import g.d0;

import j.b_2;
import j.r;
import j.s;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.c0.g0;
import kotlin.c0.m;
import kotlin.h0.d.k;

/**
 * Base for remote sources: subclasses supply mapItem and buildCall, plus queryList, queryMap or
 * getByKeys for the calls that use them.
 */
public abstract class RetrofitRepository<Key extends Comparable<? super Key>, EB extends KeyedSource<Key>, API> extends BaseDataSource<Key, EB> {
   private final API api;
   private final s retrofit;
   private final h_2 scheduler;

   public RetrofitRepository(s retrofit, Class<API> clazz, h_2 scheduler) {
      super();
      this.retrofit = retrofit;
      this.scheduler = scheduler;
      // The api is created once here and shared by every request of this repository.
      this.api = retrofit.b(clazz);
   }

   // Runs the call synchronously and passes its body, or the error built from it, to the emitter.
   private static void emitResponse(b_2 call, RetrofitRepository repository, j_2 emitter) {
      try {
         r response = call.d();
         if(response.e()) {
            URL url = response.g().t0().i().F();
            Log.d("REQUEST", "Запрос: " + url);
            if(!emitter.d()) {
               Object body = response.a();
               k.e(body);
               emitter.a(body);
            }
         } else {
            Log.d("REQUEST", "Ошибка запроса(" + response.b() + "), " + response.f());
            Log.d("REQUEST", response.g().toString());
            URL url = response.g().t0().i().F();
            Log.d("REQUEST", "Запрос: " + url);
            // Failed statuses go through buildError and sendError, so subclasses can override
            // both.
            ApiResponse error = repository.buildError(response);
            repository.sendError(response, error, emitter);
         }
      } catch (Exception e) {
         // Any exception becomes an ApiResponse with code 0. An empty message becomes "Empty
         // Error", and a null one becomes "".
         CharSequence localizedMessage = e.getLocalizedMessage();
         String message;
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

   private static List mapPage(RetrofitRepository repository, List list) {
      ArrayList result = new ArrayList<>(m.o(list, 10));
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

      for(int i = 0; i < last; ++i) {
         current = MapGettersKt.getMapOrDefault$default(current, fromPath.get(i), null, 2, null);
      }

      Iterable items = MapGettersKt.getMapListOrDefault$default(current, m.d0(fromPath), null, 2, null);
      ArrayList result = new ArrayList<>(m.o(items, 10));
      for(Map item : (Iterable<Map>) items) {
         result.add(repository.mapItem(item));
      }

      return result;
   }

   private static Optional2 toOptional(RetrofitRepository repository, Map map) {
      KeyedSource item = repository.mapItem(map);
      return new Optional2<>(item);
   }

   private static List mapKeyed(RetrofitRepository repository, List list) {
      ArrayList result = new ArrayList<>(m.o(list, 10));
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         result.add(repository.mapItem((Map) iterator.next()));
      }

      return result;
   }

   /**
    * The error body is tried first as a JSON object, then as an array of objects whose message
    * entries are combined with a comma separator. Any other body, or a failed read, gives "Unknown
    * HTTP error - " plus the status code.
    */
   protected <T> ApiResponse buildError(r<T> response) {
      ApiResponse error;
      try {
         d0 body = response.d();
         k.e(body);
         String json = body.j0();

         try {
            Map err = new f_2().j(json, Map.class);
            error = new ApiResponse(err, response.b());
         } catch (t notMap) {
            try {
               List list = new f_2().j(json, List.class);
               Collection messages = new ArrayList<>(m.o(list, 10));
               for(Map it : (Iterable<Map>) list) {
                  messages.add(MapGettersKt.getStringOrDefault$default(it, "message", null, 2, null));
               }

               String joined = m.b0(messages, ",", null, null, 0, null, null, 62, null);
               error = new ApiResponse(joined, response.b());
            } catch (t notList) {
               error = new ApiResponse("Unknown HTTP error - " + response.b(), response.b());
            }
         }
      } catch (IOException e) {
         error = new ApiResponse("Unknown HTTP error - " + response.b(), response.b());
      }

      return error;
   }

   @Override
   public i_2<Optional2<EB>> getByKey2(Key key) {
      i_2 result = this.execute(this.buildCall(key)).n(map -> toOptional(this, map));
      return result;
   }

   @Override
   public i_2<List<EB>> getByKeys2(List<? extends Key> keys) {
      // Requires a subclass override of getByKeys, whose default throws.
      i_2 result = this.execute(this.getByKeys(keys)).n(list -> mapKeyed(this, list));
      return result;
   }

   /**
    * Every request of this repository goes through here, so emitResponse's logging and error
    * mapping apply to all of them.
    */
   protected <T> i_2<T> execute(b_2<T> call) {
      i_2 result = i_2.c(emitter -> emitResponse(call, this, emitter)).w(this.scheduler);
      return result;
   }

   public final i_2<List<EB>> fetchPage(Map<String, Object> params, Integer offset, Integer limit, List<String> fromPath) {
      Map query = g0.t(params);
      // Offset and limit are added only when both are given; one alone is dropped.
      if(offset != null && limit != null) {
         query.put("offset", offset);
         query.put("limit", limit);
      }

      i_2 result;
      // A non-empty fromPath uses queryMap and maps the nested list. Otherwise queryList must
      // return a top-level list.
      if(fromPath != null && !fromPath.isEmpty()) {
         result = this.execute(this.queryMap(query)).n(map -> mapPageAtPath(fromPath, this, map));
      } else {
         result = this.execute(this.queryList(query)).n(list -> mapPage(this, list));
      }

      return result;
   }

   /**
    * The response is null when the call threw instead of returning.
    */
   protected void sendError(r<?> response, ApiResponse error, j_2<?> sub) {
      if(!sub.d()) {
         sub.b(new ApiException(error));
      }

   }

   public abstract EB mapItem(Map<String, ? extends Object> map);

   /**
    * The default throws, so fetchPage without fromPath needs this overridden.
    */
   public b_2<List<Map<String, Object>>> queryList(Map<String, Object> params) {
      throw new kotlin.p("An operation is not implemented: You have to implements this method for the RxFetch method");
   }

   public b_2<Map<String, Object>> queryMap(Map<String, Object> params) {
      throw new kotlin.p("An operation is not implemented: You have to implements this method for the RxFetch method");
   }

   public final API getApi() {
      return this.api;
   }

   public abstract b_2<Map<String, Object>> buildCall(Key key);

   public b_2<List<Map<String, Object>>> getByKeys(List<? extends Key> keys) {
      throw new kotlin.p("An operation is not implemented: You have to implements this method for the RxGet by keys method");
   }
}
