/*
 * Gives the home screens one entry point over three repositories: products and promotions come
 * from the product repository, terms from the terms repository, and payment settings from the
 * Web20 repository. Each method returns the repository's flow unchanged, so callers collect it
 * themselves from within a coroutine.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.home.data.ProductoRepository
import pe.jaltavex.portales.features.home.data.TerminoRepository
import pe.jaltavex.portales.features.home.model.ProductoModel
import pe.jaltavex.portales.features.home.model.PromocionModel
import pe.jaltavex.portales.features.home.model.TerminoModel
import pe.jaltavex.portales.features.shared.web20.data.Web20Repository
import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel

class ProductsUseCase @Inject constructor(
    private val repository: ProductoRepository,
    private val terminoRepository: TerminoRepository,
    private val web20Repository: Web20Repository
) {
    suspend fun getPaymentSettings():Flow<Resource<Web20ConfigModel>>{
        return web20Repository.getSettings()
    }
    suspend fun getProductos(): Flow<Resource<List<ProductoModel>>> {
        return repository.getProductos()
    }

    suspend fun getPromociones(): Flow<Resource<List<PromocionModel>>> {
        return repository.getPromociones()
    }
    suspend fun getTerminos(): Flow<Resource<TerminoModel>> {
        return terminoRepository.getTerminos()
    }

    suspend fun saveTerminos(
        flagTerminos: Boolean,
        flagPoliticas: Boolean,
        flagNotificaciones: Boolean
    ): Flow<Resource<Boolean>> {
        // The repository receives the flags in a different order than this method takes them:
        // notifications first, then terms, then policies. Keep that mapping in step if either
        // signature changes.
        return terminoRepository.saveTerminos(flagNotificaciones, flagTerminos, flagPoliticas)
    }
}
