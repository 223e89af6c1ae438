/*
 * Wraps each SoatApi call in a cold Flow of Resource that runs on Dispatchers.IO and makes its
 * network call only when collected. Each method follows the same path: call the API, treat
 * validation == 1 as success, map the response into ItemModel lists or domain models, and
 * otherwise emit Resource.Error with the server's message. HttpException is turned into an error
 * message by status code, and other exceptions reach the collector. The only state is the injected
 * api, and buySoat and updateCliente hand the repository itself to buySoatFlow and
 * updateClienteFlow.
 */
package pe.jaltavex.portales.features.soat.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.soat.exception.PlateNotFoundException
import pe.jaltavex.portales.features.soat.exception.PlateUpdatedException
import pe.jaltavex.portales.features.soat.model.CustomerSoatModel
import pe.jaltavex.portales.features.soat.model.PurchaseSoatTransactionModel
import pe.jaltavex.portales.features.soat.model.SoatCotizacionModel
import pe.jaltavex.portales.features.soat.model.SoatModel
import pe.jaltavex.portales.features.soat.model.VehicleManufacturerModel
import pe.jaltavex.portales.network.SoatApi
import pe.jaltavex.portales.util.Constants

import retrofit2.HttpException

/**
 * A single instance is shared through injection, and api is internal so module code given this
 * repository, such as the buy and update flows, can reach it.
 */
@Singleton
class SoatRepository @Inject constructor(
    internal val api: SoatApi
) {
    /**
     * Asks the SOAT service for a quote and emits at most one Resource. Two specific server
     * messages instead end the flow with an exception that carries the partly filled quote model.
     */
    fun cotizarSoat(
        documento: String,
        tipoDocumento: String,
        correo: String,
        placa: String,
        telefono: String,
        vigenciaInicio: String,
    ): Flow<Resource<SoatCotizacionModel>> {
        // The SOAT service uses its own document type codes
        val tipoDoc = if(tipoDocumento == Constants.DOCUMENTS_TYPE[0].id)
            Constants.DOCUMENTS_TYPE_SOAT[0]
        else
            Constants.DOCUMENTS_TYPE_SOAT[1]
        // The request is built when cotizarSoat is called, not when the flow is collected, so
        // every collection of the returned flow sends these same values.
        val request = CotizarSoatDigitalRequestRaw(
            documento,
            tipoDoc.id,
            correo,
            placa,
            telefono,
            vigenciaInicio
        )
        // The flow is cold, so collecting it twice calls the quote endpoint twice.
        return flow {
            try {
                val result = api.cotizarSoat(request)
                // Only validation == 1 counts as success. Any other value is decided by the
                // message text below.
                if (result.validation == 1) {
                    emit(Resource.Success(result.asModel()))
                }else if (result.validation == 2 && result.message.equals("Actualizar datos vehículo.", true)) {
                    throw PlateUpdatedException("", result.asModel())
                }else  if (result.validation == 2 && result.message.equals("Vehículo no registrado.", true)) {
                    throw PlateNotFoundException("", result.asModel())
                } else {
                    // Covers validation 2 with any other message and every other validation value.
                    emit(Resource.Error(result.message))
                }
            }catch (e: HttpException) {
                // A 500 gets a fixed message for the user. Any other status uses the HTTP status
                // message, or the fallback when that is null.
                if (e.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                }else{
                    emit(Resource.Error(e.message() ?: "Error desconocido"))
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Looks up the SOAT data of a plate for a user, and the request is again built once per call,
     * outside the flow.
     */
    fun querySoat(userId: Int, plate: String): Flow<Resource<SoatModel>> {
        val request = SOATRequestRaw(
            userId,
            plate
        )
        return flow {
            try {
                val result = api.getSoatInformation(request)
                // Copying to a local val lets the null check below smart-cast vehicle.
                val vehicle = result.vehicle
                // Success needs both validation == 1 and a vehicle, so validation 1 with a null
                // vehicle emits an Error carrying the server message.
                if (result.validation == 1 && vehicle != null) {
                    emit(Resource.Success(vehicle.asSoatModel()))
                } else {
                    emit(Resource.Error(result.message))
                }
            } catch (e: HttpException) {
                if(e.code() == 500){
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                }else{
                    emit(Resource.Error(e.message() ?: "Error desconocido"))
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    //Tipo de vehículo
    fun getTipoVehiculo(): Flow<Resource<List<ItemModel>>> = flow {
        // Maps each tipos entry to ItemModel(codigo, description). A validation failure or an HTTP
        // status other than 401 and 500 emits an Error carrying an empty list as data, while the
        // 401 and 500 branches emit an Error with no data.
        try {
            val response = api.getTipoVehiculo()
            if(response.validation == 1) {
                val data = response.tipos.map { ItemModel(it.codigo, it.description) }
                emit(Resource.Success(data))
            }else{
                emit(Resource.Error(response.message, emptyList()))
            }
        }catch (e: HttpException){
            // The 401 text is fixed here and does not come from the server.
            if(e.code() == 401) {
                emit(Resource.Error("401 Unauthorized"))
            }else if(e.code() == 500) {
                emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
            }else {
                emit(Resource.Error(e.message() ?: "Error desconocido", emptyList()))
            }
        }
    }.flowOn(Dispatchers.IO)

    //Servicio de obtener los años
    fun getYears(): Flow<Resource<List<ItemModel>>> = flow {
        // Same shape as getTipoVehiculo, and the years also arrive in the response's tipos list.
        try {
            val response = api.getYears()
            if(response.validation == 1) {
                val data = response.tipos.map { ItemModel(it.codigo, it.description) }
                emit(Resource.Success(data))
            }else{
                emit(Resource.Error(response.message, emptyList()))
            }
        }catch (e: HttpException){
            if(e.code() == 401) {
                emit(Resource.Error("401 Unauthorized"))
            }else if(e.code() == 500) {
                emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
            }else {
                emit(Resource.Error(e.message() ?: "Error desconocido", emptyList()))
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Returns manufacturers, uses and classes for one vehicle type together in one model. Unlike
     * the list loaders, every error here is emitted without data.
     */
    fun getVehicleManufacturers(vehicleTypeId: String): Flow<Resource<VehicleManufacturerModel>> = flow {
        try {
            val response = api.getVehicleManufacturers(vehicleTypeId)
            if(response.validation == 1) {
                // Entries whose code is null or empty are dropped before mapping, so the !! never
                // meets a null. For codes "A", "" and null, only "A" becomes an ItemModel.
                val manufacturers = response.manufacturers.filter { !it.manufactureCode.isNullOrEmpty() }
                    .map { ItemModel(it.manufactureCode!!, it.manufactureName) }
                // Uses pass seats as a third ItemModel value, which the other lists do not.
                val uses = response.uses.map { ItemModel(it.useCode, it.useName, it.seats) }
                val classes = response.classes.map { ItemModel(it.classCode, it.className) }
                val data = VehicleManufacturerModel(
                    manufacturers,
                    uses,
                    classes
                )
                emit(Resource.Success(data))
            }else{
                emit(Resource.Error(response.message))
            }
        }catch (e: HttpException){
            if(e.code() == 401) {
                emit(Resource.Error("401 Unauthorized"))
            }else if(e.code() == 500) {
                emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
            }else {
                emit(Resource.Error(e.message() ?: "Error desconocido"))
            }
        }
    }.flowOn(Dispatchers.IO)

    //Modelo
    fun getModeloVehiculo(manufacturerId: String): Flow<Resource<List<ItemModel>>> = flow {
        // Loads the models of one manufacturer, keyed by the manufacturer code a caller would take
        // from getVehicleManufacturers, with the same error shape as the other list loaders.
        try {
            val response = api.getModeloVehiculo(manufacturerId)
            if(response.validation == 1) {
                val data = response.models.map { ItemModel(it.modelCode, it.modelName) }
                emit(Resource.Success(data))
            }else{
                emit(Resource.Error(response.message, emptyList()))
            }
        }catch (e: HttpException){
            if(e.code() == 401) {
                emit(Resource.Error("401 Unauthorized"))
            }else if(e.code() == 500) {
                emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
            }else {
                emit(Resource.Error(e.message() ?: "Error desconocido", emptyList()))
            }
        }
    }.flowOn(Dispatchers.IO)

    //Tipos de vía
    fun getRoads(): Flow<Resource<List<ItemModel>>> = flow {
        // Road types map roadCode and roadName into ItemModel, with the same success and error
        // handling as the other list loaders.
        try {
            val response = api.getRoads()
            if(response.validation == 1) {
                val data = response.roads.map { ItemModel(it.roadCode, it.roadName) }
                emit(Resource.Success(data))
            }else{
                emit(Resource.Error(response.message, emptyList()))
            }
        }catch (e: HttpException){
            if(e.code() == 401) {
                emit(Resource.Error("401 Unauthorized"))
            }else if(e.code() == 500) {
                emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
            }else {
                emit(Resource.Error(e.message() ?: "Error desconocido", emptyList()))
            }
        }
    }.flowOn(Dispatchers.IO)

    //Departamentos
    fun getDepartments(): Flow<Resource<List<ItemModel>>> = flow {
        // Departments come first in the location chain, and their codes feed getProvinces and
        // getDistricts.
        try {
            val response = api.getDepartments()
            if(response.validation == 1) {
                val data = response.departments.map { ItemModel(it.departmentCode, it.departmentName) }
                emit(Resource.Success(data))
            }else{
                emit(Resource.Error(response.message, emptyList()))
            }
        }catch (e: HttpException){
            if(e.code() == 401) {
                emit(Resource.Error("401 Unauthorized"))
            }else if(e.code() == 500) {
                emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
            }else {
                emit(Resource.Error(e.message() ?: "Error desconocido", emptyList()))
            }
        }
    }.flowOn(Dispatchers.IO)

    //Provincias de un departamento
    fun getProvinces(departmentId: String): Flow<Resource<List<ItemModel>>> = flow {
        // Provinces are requested for one department code.
        try {
            val response = api.getProvinces(departmentId)
            if(response.validation == 1) {
                val data = response.provinces.map { ItemModel(it.provinceCode, it.provinceName) }
                emit(Resource.Success(data))
            }else{
                emit(Resource.Error(response.message, emptyList()))
            }
        }catch (e: HttpException){
            if(e.code() == 401) {
                emit(Resource.Error("401 Unauthorized"))
            }else if(e.code() == 500) {
                emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
            }else {
                emit(Resource.Error(e.message() ?: "Error desconocido", emptyList()))
            }
        }
    }.flowOn(Dispatchers.IO)

    //Distritos de una provincia
    fun getDistricts(departmentId: String, provinceId: String): Flow<Resource<List<ItemModel>>> = flow {
        // Districts need both the department and province codes, so a province code alone is not
        // enough to find its districts.
        try {
            val response = api.getDistricts(departmentId, provinceId)
            if(response.validation == 1) {
                val data = response.districts.map { ItemModel(it.districtCode, it.districtName) }
                emit(Resource.Success(data))
            }else{
                emit(Resource.Error(response.message, emptyList()))
            }
        }catch (e: HttpException){
            if(e.code() == 401) {
                emit(Resource.Error("401 Unauthorized"))
            }else if(e.code() == 500) {
                emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
            }else {
                emit(Resource.Error(e.message() ?: "Error desconocido", emptyList()))
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Delegates the purchase to buySoatFlow, passing the quote, user, device id and an optional
     * card unchanged along with this repository. The flowOn here moves that whole upstream flow
     * onto the IO dispatcher.
     */
    fun buySoat(
        soatCotizacionModel: SoatCotizacionModel,
        user: UserModel,
        deveiceId: String,
        cardSelected: PaymentTokenModel?
    ): Flow<Resource<PurchaseSoatTransactionModel>> = buySoatFlow(
        soatCotizacionModel = soatCotizacionModel,
        user = user,
        deveiceId = deveiceId,
        cardSelected = cardSelected,
        this
    ).flowOn(Dispatchers.IO)

    /**
     * Delegates the customer update to updateClienteFlow with this repository and runs it on the
     * IO dispatcher, just as buySoat does.
     */
    fun updateCliente(
        soatCotizacionModel: SoatCotizacionModel
    ): Flow<Resource<CustomerSoatModel>> = updateClienteFlow(
        soatCotizacionModel = soatCotizacionModel,
        this
    ).flowOn(Dispatchers.IO)
}
