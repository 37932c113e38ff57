package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.request.DeleteEcgRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;

import rx.Subscriber;

public class EcgUseCase extends UseCase {

    private NetRepository.Ecg repository;

    public EcgUseCase(NetRepository.Ecg repository) {
        this.repository = repository;
    }

    public void deleteEcg(DeleteEcgRequestEntity entity, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.deleteEcg(entity), subscriber);
    }
}
