/*
 * Gives the file part of NetRepository on a FileApi proxy built once in the constructor.
 * Downloads, raw pulse samples, upload authorization and multipart upload each map to one API call
 * returned as an Rx Single. Every call except getUfileAuth attaches DoOnTokenErrorAction, which
 * observes errors without consuming them.
 */
package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.FileApi;

import com.dorrotra.domain.entity.net.request.GetUfileAuthRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class FileNetRepository implements NetRepository.DealFile{

    private FileApi api;

    public FileNetRepository(Context context) {
        this.api = new ApiBuilder().baseUrl("https://api.healthapp.example/").addToken(true).context(context).create(FileApi.class);
    }

    /**
     * 下载文件
     */
    @Override
    public rx.Single<ResponseBody> downloadFile(String key) {
        return api.downloadFile(key)
                .doOnError(new DoOnTokenErrorAction());
    }

    /**
     * 获取原始数据;
     */
    @Override
    public rx.Single<List<Float>> getPwRawData(String key) {
        return api.getPwRawData(key)
                .doOnError(new DoOnTokenErrorAction());
    }

    /**
     * 获取ufile上传授权
     */
    @Override
    public rx.Single<String> getUfileAuth(GetUfileAuthRequestEntity getUfileAuthRequestEntity) {
        return api.getUfileAuth(getUfileAuthRequestEntity);
    }

    /**
     * 上传文件
     */
    @Override
    public rx.Single<NetResponseEntity<String>> uploadFile(File file) {
        // The part is labelled image/jpeg whatever the file contains. OkHttp reads the file from
        // disk when the body is written, so the file must still exist at that point.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // Sent under the form field name "file", with the file's own name as the filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return api.uploadFile(body)
                .doOnError(new DoOnTokenErrorAction());
    }
}
