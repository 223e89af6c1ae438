/*
 * Wraps the SOAT repository for the whole purchase flow: a lookup by plate, a quotation, the
 * catalogue lists that fill the form, the purchase and the customer update. Catalogue calls chain
 * by id, so a caller picks a vehicle type before fetching its manufacturers and a manufacturer
 * before its models. In the same way it picks a department, then a province, before fetching
 * districts. Each method returns the repository's flow untouched.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.soat.data.SoatRepository
import pe.jaltavex.portales.features.soat.model.CustomerSoatModel
import pe.jaltavex.portales.features.soat.model.PurchaseSoatTransactionModel
import pe.jaltavex.portales.features.soat.model.SoatCotizacionModel
import pe.jaltavex.portales.features.soat.model.SoatModel
import pe.jaltavex.portales.features.soat.model.VehicleManufacturerModel

class SoatUseCase @Inject constructor(
    private val repository: SoatRepository
) {

    suspend fun querySoat(user: UserModel, plate: String): Flow<Resource<SoatModel>> {
        // Only the user's id reaches the repository, and no other field of the user model takes
        // part in the lookup.
        return repository.querySoat(user.id, plate)
    }

    suspend fun cotizarSoat(
        documento: String,
        tipoDocumento: String,
        correo: String,
        placa: String,
        telefono: String,
        vigenciaInicio: String
    ): Flow<Resource<SoatCotizacionModel>> {
        // All six quote fields are plain strings passed in the same order, including the validity
        // start. Nothing is converted here, so the caller must supply whatever format the
        // repository expects.
        return repository.cotizarSoat(
            documento,
            tipoDocumento,
            correo,
            placa,
            telefono,
            vigenciaInicio
        )
    }

    suspend fun getTipoVehiculo(): Flow<Resource<List<ItemModel>>> {
        return repository.getTipoVehiculo()
    }

    suspend fun getYears(): Flow<Resource<List<ItemModel>>> {
        return repository.getYears()
    }

    suspend fun getVehicleManufacturers(vehicleTypeId: String): Flow<Resource<VehicleManufacturerModel>> {
        return repository.getVehicleManufacturers(vehicleTypeId)
    }

    suspend fun getModeloVehiculo(manufacturerId: String): Flow<Resource<List<ItemModel>>> {
        return repository.getModeloVehiculo(manufacturerId)
    }

    suspend fun getRoads(): Flow<Resource<List<ItemModel>>> {
        return repository.getRoads()
    }

    suspend fun getDepartments(): Flow<Resource<List<ItemModel>>> {
        return repository.getDepartments()
    }

    suspend fun getProvinces(departmentId: String): Flow<Resource<List<ItemModel>>> {
        return repository.getProvinces(departmentId)
    }

    suspend fun getDistricts(
        departmentId: String,
        provinceId: String
    ): Flow<Resource<List<ItemModel>>> {
        return repository.getDistricts(departmentId, provinceId)
    }

    /**
     * Unlike the lookup and catalogue methods, this and updateCliente are not suspend, so they can
     * be called outside a coroutine. The card token may be null and is forwarded as it is.
     */
    fun buySoat(
        soatCotizacionModel: SoatCotizacionModel,
        user: UserModel,
        deveiceId: String,
        cardSelected: PaymentTokenModel?
    ): Flow<Resource<PurchaseSoatTransactionModel>> {
        return repository.buySoat(soatCotizacionModel, user, deveiceId, cardSelected)
    }

    fun updateCliente(soatCotizacionModel: SoatCotizacionModel): Flow<Resource<CustomerSoatModel>> {
        return repository.updateCliente(soatCotizacionModel)
    }

}
