/*
 * Declares the Retrofit endpoints for SOAT: reading SOAT information, loading the lookup lists a
 * quote needs, saving client data, quoting and issuing. The lists form two chains, location
 * (department, province, district) and vehicle (type, manufacturer, model). Each step takes ids
 * from the step before, so a form has to load them in that order. Years and roads are standalone
 * lists with no parameters.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton

import pe.jaltavex.portales.features.soat.data.CotizarSoatDigitalRequestRaw
import pe.jaltavex.portales.features.soat.data.CotizarSoatDigitalResponseRaw
import pe.jaltavex.portales.features.soat.data.DepartmentListRawResponse
import pe.jaltavex.portales.features.soat.data.DistrictListRawResponse
import pe.jaltavex.portales.features.soat.data.ProvinceListRawResponse
import pe.jaltavex.portales.features.soat.data.PurchaseSOATRequest
import pe.jaltavex.portales.features.soat.data.PurchaseSOATResponse
import pe.jaltavex.portales.features.soat.data.RoadListRawResponse
import pe.jaltavex.portales.features.soat.data.SOATRequestRaw
import pe.jaltavex.portales.features.soat.data.SOATResponseRaw
import pe.jaltavex.portales.features.soat.data.TipoVehiculoResponseRaw
import pe.jaltavex.portales.features.soat.data.UpdateClientSOATRequest
import pe.jaltavex.portales.features.soat.data.UpdateClientSOATResponse
import pe.jaltavex.portales.features.soat.data.VehicleManufacturerListResponse
import pe.jaltavex.portales.features.soat.data.VehicleModelListResponse
import pe.jaltavex.portales.features.soat.data.YearResponseRaw

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@Singleton
interface SoatApi {
    @POST("getSoat")
    suspend fun getSoatInformation(@Body request: SOATRequestRaw): SOATResponseRaw

    @GET("getDepartamentoSoatDigitalRimac")
    suspend fun getDepartments(): DepartmentListRawResponse

    /**
     * The department id fills the path, so provinces can be requested only after a department is
     * known.
     */
    @GET("getProvinciaSoatDigitalRimac/{departmentId}")
    suspend fun getProvinces(
        @Path("departmentId") departmentId: String,
    ): ProvinceListRawResponse

    /**
     * Both ids are path segments, department first and then province. Passing them in swapped
     * order still builds a valid URL but requests the wrong district list.
     */
    @GET("getDistritoSoatDigitalRimac/{departmentId}/{provinceId}")
    suspend fun getDistricts(
        @Path("departmentId") departmentId: String,
        @Path("provinceId") provinceId: String
    ): DistrictListRawResponse

    @GET("getTipoVehiculoSoatDigitalRimac")
    suspend fun getTipoVehiculo(): TipoVehiculoResponseRaw

    /**
     * The vehicle type id fills the path. The model call below then takes a manufacturer id, not
     * the type id.
     */
    @GET("getMarcaVehiculoSoatDigitalRimac/{vehicleTypeId}")
    suspend fun getVehicleManufacturers(
        @Path("vehicleTypeId") vehicleTypeId: String,
    ): VehicleManufacturerListResponse

    @GET("getModeloVehiculoSoatDigitalRimac/{manufacturerId}")
    suspend fun getModeloVehiculo(
        @Path("manufacturerId") manufacturerId: String,
    ): VehicleModelListResponse

    @GET("getAnioSoatDigitalRimac")
    suspend fun getYears(): YearResponseRaw

    @GET("getViaSoatDigitalRimac")
    suspend fun getRoads(): RoadListRawResponse

    @POST("setClienteSoatDigitalRimac")
    suspend fun updateClientSOATQuotation(
        @Body request: UpdateClientSOATRequest
    ): UpdateClientSOATResponse

    @POST("getCotizarSoatDigitalRimac")
    suspend fun cotizarSoat(@Body request: CotizarSoatDigitalRequestRaw): CotizarSoatDigitalResponseRaw

    /**
     * Issuing posts a PurchaseSOATRequest to its own path, separate from the cotizarSoat quote
     * call above.
     */
    @POST("setEmitirSoatDigitalRimac")
    suspend fun purchaseSOAT(@Body request: PurchaseSOATRequest): PurchaseSOATResponse

}
